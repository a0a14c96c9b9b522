/*
 * Keeps a table of up to 25 named scores, plus progress, unlocked levels, coins and a player
 * profile, in one record of a MIDP record store. open builds a new instance, and its constructor
 * loads the record, creating an empty one on first launch. addEntry sorts the table, places a
 * score and calls save, which rewrites record 1 in full. save opens the store without creating it,
 * so it needs load to have created the store and its first record.
 */
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import javax.microedition.midlet.MIDlet;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

public final class HighScoreStore {

	/**
	 * Each call to open replaces this with a freshly loaded instance.
	 */
	private static HighScoreStore instance;

	private static final int MAX_ENTRIES = 25;

	/**
	 * Number of filled table slots. load reads it as an int and narrows it to a byte, and addEntry
	 * recounts it from the non-null names before using it.
	 */
	public byte entryCount = 0;
	public boolean firstRun = false;
	public int progress = 0;
	public int levelsUnlocked = 0;
	public int coins = 0;

	/**
	 * Parallel arrays: slot i holds one name and its score. load fills them from slot 0 upward and
	 * addEntry appends after the last filled slot, so filled slots stay contiguous, which the null
	 * scan in addEntry relies on.
	 */
	public String[] entryNames = new String[MAX_ENTRIES];
	public int[] entryScores = new int[MAX_ENTRIES];

	public String playerName;
	public String playerTag;
	public String playerNote;
	public int profileId = 0; // 0 = no profile set

	/**
	 * Each call creates and loads a new object, even when one already exists.
	 */
	public static synchronized HighScoreStore open(MIDlet midlet) throws IOException, RecordStoreException {
		instance = new HighScoreStore(midlet);
		return instance;
	}

	/**
	 * On a fresh device the first load only creates an empty record and sets firstRun. The second
	 * load then finds one record with no data, so every field keeps its default, and firstRun is
	 * cleared.
	 */
	private HighScoreStore(MIDlet midlet) throws IOException, RecordStoreException {
		load();
		if (firstRun) {
			load();
			firstRun = false;
		}
	}

	/**
	 * Only updates the fields; nothing is stored until save runs, for example through addEntry.
	 */
	public final void setProfile(String name, String tag, String note, int id) {
		this.playerName = name;
		this.playerTag = tag;
		this.playerNote = note;
		this.profileId = id;
	}

	public final boolean hasProfile() {
		return profileId != 0;
	}

	private synchronized void load() throws IOException, RecordStoreException {
		RecordStore store = null;
		byte[] record = null;
		DataInputStream in = null;

		try {
			// Opening with create set to true makes the store exist for later save calls, which
			// open it without create.
			store = RecordStore.openRecordStore("jcvd1", true);
			if (store.getNumRecords() == 0) {
				// The first record added to a new store gets record id 1, the id that both load
				// and save use.
				store.addRecord(null, 0, 0);
				this.firstRun = true;
			} else {
				record = store.getRecord(1);
				if (record != null) {
					ByteArrayInputStream bytes = new ByteArrayInputStream(record);
					in = new DataInputStream(bytes);
					// Pairs are read in the order save wrote them, filling slots from 0 upward.
					this.entryCount = (byte) in.readInt();
					byte index = 0;

					for (byte remaining = this.entryCount; remaining > 0; remaining--) {
						this.entryNames[index] = in.readUTF();
						// Scores are stored as decimal text, so a score of 1200 round-trips as the
						// string "1200" through parseInt.
						this.entryScores[index] = Integer.parseInt(in.readUTF());
						index++;
					}

					// On a shorter record a read fails part way through. Fields read before the
					// failure keep their new values and the rest keep their defaults.
					try {
						this.progress = in.readInt();
						this.levelsUnlocked = in.readInt();
						this.coins = in.readInt();
						this.playerName = in.readUTF();
						this.profileId = in.readInt();
						if (in.readBoolean()) {
							this.playerTag = in.readUTF();
						}

						if (in.readBoolean()) {
							this.playerNote = in.readUTF();
						}
					} catch (Exception e) {
						// Missing trailing fields are ignored
					}
				}
			}
		} finally {
			// Stream and store are closed on every path. Close failures are swallowed, so they
			// cannot replace an exception thrown by the reads.
			if (in != null) {
				try {
					in.close();
				} catch (Exception e) {
				}
			}

			if (store != null) {
				try {
					store.closeRecordStore();
				} catch (Exception e) {
				}
			}

		}
	}

	/**
	 * Layout is the int count, then a name/score pair per filled slot, then progress,
	 * levelsUnlocked, coins, the player name if set, profileId, and the flagged tag and note.
	 */
	public final synchronized void save() throws IOException, RecordStoreException {
		RecordStore store = null;
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		DataOutputStream out = new DataOutputStream(bytes);

		try {
			// The stored count is the entryCount field, while the loop below writes a pair for
			// every non-null slot; addEntry sets entryCount to the number of filled slots.
			out.writeInt(this.entryCount);

			for (byte i = 0; i < MAX_ENTRIES; i++) {
				if (this.entryNames[i] != null) {
					String name = this.entryNames[i];
					String score = Integer.toString(this.entryScores[i]);
					out.writeUTF(name);
					out.writeUTF(score);
				}
			}

			out.writeInt(this.progress);
			out.writeInt(this.levelsUnlocked);
			out.writeInt(this.coins);
			if (this.playerName != null) {
				out.writeUTF(this.playerName);
			}

			out.writeInt(this.profileId);
			// The tag and note come last, each behind a flag that says whether it is set, so a
			// record written without them still loads.
			out.writeBoolean(this.playerTag != null);
			if (this.playerTag != null) {
				out.writeUTF(this.playerTag);
			}

			out.writeBoolean(this.playerNote != null);
			if (this.playerNote != null) {
				out.writeUTF(this.playerNote);
			}

			// The record is built fully in memory before the store is opened, so the store is
			// touched only once the byte layout is complete.
			byte[] data = bytes.toByteArray();
			store = RecordStore.openRecordStore("jcvd1", false);
			store.setRecord(1, data, 0, data.length);
		} finally {
			try {
				out.close();
			} catch (Exception e) {
			}

			if (store != null) {
				try {
					store.closeRecordStore();
				} catch (Exception e) {
				}
			}

		}

	}

	/**
	 * Counts the filled slots, sorts them by descending score, and then appends the new score or
	 * lets it replace the lowest when all 25 are full. The new entry is only sorted in on the next
	 * call, and a save failure is ignored.
	 */
	public final synchronized void addEntry(String name, int score) {
		byte count = 0;
		// The pre-increment ends the loop at 25 before slot 25 is indexed. With slots 0 to 2
		// filled, slot 3 is null and count ends at 3.
		while (this.entryNames[count] != null && ++count != MAX_ENTRIES) {
			// count the filled slots
		}

		// Exchange sort, highest first; equal scores are never swapped with each other.
		for (int i = 0; i < count - 1; i++) {
			for (int j = i + 1; j < count; j++) {
				if (this.entryScores[j] > this.entryScores[i]) {
					int tempScore = this.entryScores[i];
					this.entryScores[i] = this.entryScores[j];
					this.entryScores[j] = tempScore;
					String tempName = this.entryNames[i];
					this.entryNames[i] = this.entryNames[j];
					this.entryNames[j] = tempName;
				}
			}
		}

		this.entryCount = count;
		// When the table is full, slot 24 holds the lowest score after the sort. With a lowest
		// score of 500, a new 600 replaces it, while a new 500 is dropped.
		if (this.entryCount == MAX_ENTRIES && score > this.entryScores[MAX_ENTRIES - 1]) {
			this.entryNames[MAX_ENTRIES - 1] = name;
			this.entryScores[MAX_ENTRIES - 1] = score;
		} else if (this.entryCount < MAX_ENTRIES) {
			this.entryNames[this.entryCount] = name;
			this.entryScores[this.entryCount] = score;
			this.entryCount++;
		}

		try {
			this.save();
		} catch (Exception e) {
		}

	}
}
