/*
 * Answers the sound prompt with the left soft key, then steps the menu's sound item and the
 * in-game menu's sound item with LEFT and RIGHT, checking soundLevel and musicOn after each.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** Yes at the sound prompt plays music at level 2; the menu and in-game sound items set 0-3. */
public class SoundTest
{
	@Test
	public void soundPromptMenuItemAndInGameMenuSetTheLevel() throws Exception
	{
		Base_Jump midlet = GameHost.toMenu(GameHost.LEFT_SOFT);
		JumpGameCanvas canvas = GameHost.canvas;
		assertTrue(midlet.musicOn);
		assertEquals(2, canvas.soundLevel);

		// From level 2, two RIGHT presses reach only 3, so the level stops at 3.
		GameHost.press(GameHost.DOWN, GameHost.DOWN, GameHost.RIGHT, GameHost.RIGHT);
		assertEquals(3, canvas.soundLevel);
		// Three LEFT presses take 3 down to 0, and level 0 switches music off.
		GameHost.press(GameHost.LEFT, GameHost.LEFT, GameHost.LEFT);
		assertEquals(0, canvas.soundLevel);
		assertFalse(midlet.musicOn);
		GameHost.press(GameHost.RIGHT);
		assertEquals(1, canvas.soundLevel);
		assertTrue(midlet.musicOn);

		GameHost.startLeague();
		GameHost.press(GameHost.RIGHT_SOFT, GameHost.DOWN, GameHost.DOWN);
		assertEquals(2, canvas.subMenuState);
		GameHost.press(GameHost.LEFT);
		assertEquals(0, canvas.soundLevel);
		assertFalse(midlet.musicOn);
		GameHost.press(GameHost.RIGHT, GameHost.RIGHT);
		assertEquals(2, canvas.soundLevel);
		assertTrue(midlet.musicOn);
	}
}
