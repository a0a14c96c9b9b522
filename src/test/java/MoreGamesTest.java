/*
 * Records every MicroEmulator message and waits for the text of a platform request for buyURL plus
 * a game number. Each buy request is thus seen without opening anything. '6' and '4' step through
 * the six games with wrap-around. '5', FIRE and the left soft key each request the shown game's
 * URL.
 */
import static org.junit.Assert.assertEquals;

import java.util.Vector;

import org.junit.Test;
import org.microemu.app.ui.Message;

/** The More Games screen browses six games and asks the device to open buyURL for one. */
public class MoreGamesTest
{
	private final Vector<String> requests = new Vector<String>();

	private void awaitRequest(String url) throws Exception
	{
		String text = "MIDlet requests that the device handle the following URL: " + url;
		// The message may come after the key press returns, so the test polls; clearing keeps one
		// request from satisfying the next wait.
		GameHost.await(text, () -> requests.contains(text), 5000);
		requests.clear();
	}

	@Test
	public void moreGamesBrowsesSixGamesAndRequestsTheBuyUrl() throws Exception
	{
		Message.addListener((level, title, text, throwable) -> requests.add(text));
		GameHost.toMenu(GameHost.RIGHT_SOFT);
		JumpGameCanvas canvas = GameHost.canvas;
		String buyUrl = "http://localhost:" + GameHost.port + "/buy?game=";
		GameHost.press(GameHost.DOWN, GameHost.LEFT_SOFT);
		assertEquals(31, Base_Jump.state);

		GameHost.press('6');
		assertEquals(1, canvas.storeIndex);
		GameHost.press('4', '4');
		// From game 1, two '4's go to 0 and then wrap to 5.
		assertEquals("wraps to the last game", 5, canvas.storeIndex);
		GameHost.press('6', '5');
		assertEquals(0, canvas.storeIndex);
		awaitRequest(buyUrl + 12);
		GameHost.press('6', GameHost.FIRE);
		awaitRequest(buyUrl + 3);
		// RIGHT steps to the next game, and the left soft key requests it as well.
		GameHost.press(GameHost.RIGHT, GameHost.LEFT_SOFT);
		awaitRequest(buyUrl + 4);

		GameHost.press(GameHost.RIGHT_SOFT);
		assertEquals(3, Base_Jump.state);
		// Leaving the screen resets storeIndex to 0.
		assertEquals(0, canvas.storeIndex);
	}
}
