import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;

/**
 * The game's connection to the score service. Overlay.connect sets the user and the service URL;
 * ScoreEntry sends its requests through request().
 */
public final class ServerConnection
{
	private static ServerConnection instance;

	public String userId;
	public String sessionKey;
	public String url;

	public static synchronized ServerConnection getInstance()
	{
		if (instance == null)
		{
			instance = new ServerConnection();
		}
		return instance;
	}

	/**
	 * POSTs data to the service URL and returns the reply's bytes, or null when the service
	 * answers with another status than 200 OK.
	 */
	public byte[] request(int base, Object response, byte[] data, byte flags) throws IOException
	{
		HttpConnection connection = null;
		InputStream in = null;
		try
		{
			connection = (HttpConnection) Connector.open(url);
			connection.setRequestMethod(HttpConnection.POST);
			connection.setRequestProperty("Content-Type", "application/octet-stream");
			OutputStream out = connection.openOutputStream();
			out.write(data);
			out.close();
			if (connection.getResponseCode() != HttpConnection.HTTP_OK)
			{
				return null;
			}
			in = connection.openInputStream();
			ByteArrayOutputStream reply = new ByteArrayOutputStream();
			byte[] buffer = new byte[256];
			for (int read = in.read(buffer); read != -1; read = in.read(buffer))
			{
				reply.write(buffer, 0, read);
			}
			return reply.toByteArray();
		}
		finally
		{
			if (in != null)
			{
				in.close();
			}
			if (connection != null)
			{
				connection.close();
			}
		}
	}
}
