import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.net.ServerSocket;

import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/**
 * Starts the MIDlet once a test JVM on the headless MicroEmulator, as the phone does, and drives
 * its canvas with key codes at a player's pace. The suite's properties (buyURL, scoreURL) come from
 * a properties JAD that points at a free loopback port.
 */
final class GameHost
{
	static final int LEFT_SOFT = -6, RIGHT_SOFT = -7, FIRE = -5, UP = -1, DOWN = -2, LEFT = -3, RIGHT = -4;

	static int port;
	static Base_Jump midlet;
	static JumpGameCanvas canvas;

	static synchronized Base_Jump start() throws IOException
	{
		if (midlet == null)
		{
			ServerSocket socket = new ServerSocket(0);
			port = socket.getLocalPort();
			socket.close();
			File jad = File.createTempFile("Base_Jump", ".jad");
			jad.deleteOnExit();
			FileWriter writer = new FileWriter(jad);
			writer.write("MIDlet-1: Base Jump,,Base_Jump\nMIDlet-Name: Base Jump\nMIDlet-Vendor: Game Studio\nMIDlet-Version: 1.0\n"
					+ "buyURL: http://localhost:" + port + "/buy?game=\nscoreURL: http://localhost:" + port + "/scores\n");
			writer.close();
			Headless.main(new String[] {"--rms", "memory", "--appclassloader", "system", "--propertiesjad", jad.getPath(),
					"--resizableDevice", "240", "320", "Base_Jump"});
			midlet = (Base_Jump) MIDletBridge.getCurrentMIDlet();
			canvas = midlet.gameCanvas;
		}
		return midlet;
	}

	/** Starts the MIDlet and takes it to the main menu, answering the sound prompt with the given key. */
	static Base_Jump toMenu(int soundAnswer) throws Exception
	{
		start();
		if (Base_Jump.state != 3)
		{
			await(2);
			press(FIRE);
			await(7);
			press(soundAnswer);
			await(3);
		}
		return midlet;
	}

	/** From the main menu: New Game, ok, no exam, no hard game: a league game waiting for a key. */
	static void startLeague() throws Exception
	{
		canvas.menuIndex = 0;
		press(LEFT_SOFT, LEFT_SOFT, RIGHT_SOFT, RIGHT_SOFT);
		await("the league game", () -> Base_Jump.state == 4 && canvas.answerChoice == "no" && !canvas.loading, 5000);
	}

	/** Waits for "go" and jumps. */
	static void jump() throws Exception
	{
		await("go", () -> canvas.gameStarted && canvas.countdownGo, 20000);
		press(FIRE);
	}

	/** Jumps at "go" and opens the parachute once the jumper has fallen to the given height. */
	static void jumpAndOpenAt(int posY) throws Exception
	{
		jump();
		await("height " + posY, () -> canvas.player.posY >= posY, 20000);
		press(FIRE);
	}

	/** From the main menu: a league game whose jumper never opens the parachute, up to "Game Over". */
	static void gameOver() throws Exception
	{
		startLeague();
		press(FIRE);
		jump();
		await("Game Over", () -> canvas.player.landed && !canvas.roundEnding, 30000);
	}

	static void press(int... keys) throws InterruptedException
	{
		for (int key : keys)
		{
			canvas.keyPressed(key);
			Thread.sleep(200);
		}
	}

	static void await(int state) throws InterruptedException
	{
		await("state " + state, () -> Base_Jump.state == state, 30000);
	}

	interface Condition
	{
		boolean holds();
	}

	static void await(String what, Condition condition, long millis) throws InterruptedException
	{
		long end = System.currentTimeMillis() + millis;
		while (!condition.holds())
		{
			if (System.currentTimeMillis() > end)
			{
				throw new AssertionError("timed out waiting for " + what + " (state " + Base_Jump.state + ")");
			}
			Thread.sleep(10);
		}
	}
}
