import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

/**
 * Stand-in for the game's online score service, on loopback. It speaks the request and reply
 * layouts that ScoreEntry writes and reads (14 fetch, 15 submit) and keeps submitted scores in
 * memory with the time they came. A fetch answers the entries of that list and period ("daily",
 * "weekly", "monthly": the last 1, 7 and 30 days), highest first from rank 1.
 * Start: java -cp target/classes ScoreService [port]
 */
public final class ScoreService
{
	private static final long DAY = 24L * 60 * 60 * 1000;

	private static final class Entry
	{
		String list;
		String userId;
		String playerName;
		int baseScore;
		int[] scores;
		long time;
	}

	private final List<Entry> entries = new ArrayList<Entry>();
	private final HttpServer server;

	public ScoreService(int port) throws IOException
	{
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/scores", this::handle);
		server.start();
	}

	public void stop()
	{
		server.stop(0);
	}

	public static void main(String[] args) throws IOException
	{
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 18090;
		new ScoreService(port);
		System.out.println("Score service on http://localhost:" + port + "/scores");
	}

	private void handle(HttpExchange exchange) throws IOException
	{
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		int status = 200;
		try
		{
			DataInputStream in = new DataInputStream(exchange.getRequestBody());
			DataOutputStream out = new DataOutputStream(bytes);
			byte type = in.readByte();
			if (type == 15)
			{
				submit(in, out);
			}
			else if (type == 14)
			{
				fetch(in, out);
			}
			else
			{
				out.writeByte(0);
			}
		}
		catch (IOException e)
		{
			status = 400;
			bytes.reset();
		}
		exchange.sendResponseHeaders(status, bytes.size() == 0 ? -1 : bytes.size());
		OutputStream body = exchange.getResponseBody();
		body.write(bytes.toByteArray());
		body.close();
	}

	private void submit(DataInputStream in, DataOutputStream out) throws IOException
	{
		Entry entry = new Entry();
		entry.list = in.readUTF();
		in.readBoolean(); // global: one list a name here
		entry.baseScore = in.readInt();
		entry.userId = in.readBoolean() ? in.readUTF() : "";
		if (in.readBoolean())
		{
			in.readUTF(); // session key: this service issues none
		}
		entry.playerName = in.readBoolean() ? in.readUTF() : entry.userId;
		entry.scores = new int[in.readInt()];
		for (int i = 0; i < entry.scores.length; i++)
		{
			entry.scores[i] = in.readInt();
		}
		entry.time = System.currentTimeMillis();
		synchronized (entries)
		{
			entries.add(entry);
		}
		out.writeByte(1);
	}

	private void fetch(DataInputStream in, DataOutputStream out) throws IOException
	{
		String list = in.readUTF();
		in.readBoolean(); // global
		int days = 30;
		int rank = 1;
		if (in.readBoolean())
		{
			String period = in.readUTF();
			days = period.equals("daily") ? 1 : period.equals("weekly") ? 7 : 30;
		}
		else
		{
			rank = Math.max(1, in.readInt());
		}
		int count = in.readInt();
		in.readUTF(); // user id
		long since = System.currentTimeMillis() - days * DAY;
		List<Entry> table = new ArrayList<Entry>();
		synchronized (entries)
		{
			for (Entry entry : entries)
			{
				if (entry.list.equals(list) && entry.time >= since)
				{
					table.add(entry);
				}
			}
		}
		table.sort((a, b) -> Integer.compare(b.baseScore, a.baseScore));
		int from = Math.min(rank - 1, table.size());
		List<Entry> page = table.subList(from, Math.min(from + Math.max(count, 0), table.size()));
		out.writeByte(1);
		out.writeInt(page.size());
		out.writeInt(from + 1);
		for (Entry entry : page)
		{
			out.writeUTF(entry.playerName);
			out.writeUTF(""); // channel
			out.writeUTF(entry.userId);
			out.writeInt(entry.scores.length);
			for (int score : entry.scores)
			{
				out.writeInt(score);
			}
		}
	}
}
