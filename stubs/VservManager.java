import java.util.Hashtable;

import javax.microedition.midlet.MIDlet;

/**
 * Stand-in for the advertising SDK: it shows no advert. showAtStart hands control to the game
 * through the MIDlet's constructorMainApp() and startMainApp(); showAtEnd ends the MIDlet, once
 * however often the game asks.
 */
public class VservManager
{
	public static boolean startMainApp;

	private static MIDlet ended;

	private final MIDlet midlet;

	public VservManager(MIDlet midlet, Hashtable config)
	{
		this.midlet = midlet;
	}

	public void showAtStart()
	{
		startMainApp = true;
		try
		{
			midlet.getClass().getMethod("constructorMainApp").invoke(midlet);
			midlet.getClass().getMethod("startMainApp").invoke(midlet);
		}
		catch (Exception e)
		{
			throw new RuntimeException("The MIDlet could not be started: " + e);
		}
	}

	public void showAtEnd()
	{
		if (ended != midlet)
		{
			ended = midlet;
			midlet.notifyDestroyed();
		}
	}
}
