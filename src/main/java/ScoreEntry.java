import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Vector;

/**
 * Score list entry, plus static helpers that build requests and parse replies in a fixed binary
 * layout.
 */
public final class ScoreEntry {
	private int[] scores;

	/**
	 * submitScore.
	 * 
	 * @param base
	 *            The base index for the interface value.
	 * @param response
	 *            The interface target of the response.
	 * @param name
	 *            The name of the score list.
	 * @param global
	 *            Indicates if the score is to be sent to the global score list.
	 * @param baseScore
	 *            The base score.
	 * @param playerName
	 *            The player name.
	 * @param scores
	 *            The other score entries.
	 * @return Whether the server accepted the score.
	 */
	public static boolean submitScore(final int base, final Object response,
			final String name, final boolean global, final int baseScore,
			final String playerName, final int[] scores) {
		// False on any IOException, a null or empty reply, or a first byte other than 1.
		boolean accepted = false;
		try {
			final ByteArrayOutputStream baos = new ByteArrayOutputStream();
			final DataOutputStream dos = new DataOutputStream(baos);
			// Field order must match what the server reads. Optional fields are each preceded by a
			// presence boolean.
			dos.writeByte(15); // Submit request
			dos.writeUTF(name); // Score list name
			dos.writeBoolean(global); // Global
			dos.writeInt(baseScore);

			String info; // Info
			// String.valueOf never returns null, so this flag is always written as true.
			dos.writeBoolean((info = String.valueOf(ServerConnection.getInstance().userId)) != null);
			if (info != null) {
				dos.writeUTF(info);
			}
			dos.writeBoolean((info = ServerConnection.getInstance().sessionKey) != null);
			if (info != null) {
				dos.writeUTF(info);
			}

			dos.writeBoolean(playerName != null); // Player name
			if (playerName != null) {
				dos.writeUTF(playerName);
			}

			// scores must not be null. A NullPointerException is not caught here.
			dos.writeInt(scores.length); // Stored scores
			for (int i = 0; i < scores.length; i++) {
				dos.writeInt(scores[i]);
			}
			dos.close();
			baos.close();

			final byte[] reply = ServerConnection.getInstance().request(base, response, baos.toByteArray(),
					(byte) 0);
			accepted = ((reply != null) && (reply.length > 0) && (reply[0] == 1));
		} catch (final IOException ioe) {
		}

		return accepted;
	}

	/**
	 * fetchEntries.
	 * 
	 * @param base
	 *            The base index for the interface value.
	 * @param response
	 *            The interface target of the response.
	 * @param name
	 *            The name of the score list.
	 * @param globalList
	 *            Indicates if the global list of the entries are to be
	 *            retrieved.
	 * @param filter
	 *            The keyword. If null, the rank is sent instead.
	 * @param rank
	 *            The rank.
	 * @param count
	 *            The number of entries to retrieve.
	 * @return The entries, or null on failure.
	 */
	public static Vector fetchEntries(final int base, final Object response,
			final String name, final boolean globalList, final String filter,
			final int rank, final int count) {
		Vector records = null;
		try {
			final ByteArrayOutputStream baos = new ByteArrayOutputStream();
			final DataOutputStream dos = new DataOutputStream(baos);
			// Either the filter string or the rank is sent, never both.
			dos.writeByte(14); // Fetch request
			dos.writeUTF(name); // Score list name
			dos.writeBoolean(globalList);
			dos.writeBoolean(filter != null); // Filter
			if (filter != null) {
				dos.writeUTF(filter);
			} else {
				dos.writeInt(rank);
			}
			dos.writeInt(count);

			// The user id is written without a presence flag, unlike in submitScore.
			dos.writeUTF(String.valueOf(ServerConnection.getInstance().userId)); // Info
			dos.close();
			baos.close();

			final byte[] reply = ServerConnection.getInstance().request(base, response, baos.toByteArray(),
					(byte) 0);
			if (reply != null) {
				final ByteArrayInputStream bais = new ByteArrayInputStream(reply);
				final DataInputStream dis = new DataInputStream(bais);
				// Any status other than 1 leaves records null.
				if (dis.readByte() == 1) {
					records = new Vector();
					// The reply gives the entry count, then the starting rank. Entry i gets rank
					// j+i, so a start of 11 yields 11, 12 and so on.
					for (int i = 0, s = dis.readInt(), j = dis.readInt(); i < s; i++) { // Scores, range start
						// The channel is read to keep the stream aligned but is not stored.
						final ScoreEntry record = new ScoreEntry(
								dis.readUTF(), // Player name
								dis.readUTF(), // Channel
								j + i, dis.readUTF());
						final int scoreCount = dis.readInt();
						// Each score takes 4 bytes, so the count cannot exceed the remaining bytes
						// divided by 4. With 20 bytes left, at most 5 are allowed.
						if ((scoreCount < 0) || (scoreCount > dis.available() / 4)) {
							throw new IOException("Invalid score count");
						}
						record.scores = new int[scoreCount];
						for (int idx = 0; idx < record.scores.length; idx++) {
							record.scores[idx] = dis.readInt();
						}
						records.addElement(record); // Update the records to be
													// returned with the new
													// record
					}
				}
				dis.close();
				bais.close();
			}
		} catch (final IOException ioe) {
			// A reply cut short or malformed after status 1 is a failure too.
			records = null;
		}
		return records;
	}

	//
	// Members
	//

	/**
	 * Score entry record.
	 */
	public String playerName; // Player name
	public String data; // Data
	public int rank; // Rank

	//
	// Constructor
	//

	/**
	 * Score entry record.
	 * 
	 * @param playerName
	 *            The player name of this score entry.
	 * @param channel
	 *            The channel.
	 * @param rank
	 *            The rank of this score entry.
	 * @param data
	 *            The data of this score entry.
	 */
	private ScoreEntry(final String playerName, final String channel, final int rank,
			final String data) {
		this.playerName = playerName;
		this.rank = rank;
		this.data = data;
		// Stays null for entries not built by fetchEntries, and getScore then returns 0.
		this.scores = null;
	}

	/**
	 * getScore.
	 * 
	 * @param index
	 *            The index.
	 * @return The stored score, or 0 if there is none.
	 */
	public final int getScore(final int index) {
		// An out-of-range index gives 0, the same as a stored 0.
		return ((this.scores != null) && (0 <= index) && (index < this.scores.length)) ? this.scores[index]
				: 0;
	}

}
