/*
 * Opens the in-game menu during a league round and walks its items. FIRE on Resume hands the keys
 * back to the game. Help (state 10) returns into the in-game menu on the right soft key. Main Menu
 * asks whether to exit: the right soft key answers no, and the left soft key leaves for the main
 * menu.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The right soft key in play opens Resume, Help, Sound and Main Menu. */
public class InGameMenuTest
{
	@Test
	public void inGameMenuResumesShowsHelpAndLeavesAfterTheExitQuestion() throws Exception
	{
		GameHost.toMenu(GameHost.RIGHT_SOFT);
		JumpGameCanvas canvas = GameHost.canvas;
		GameHost.startLeague();
		GameHost.press(GameHost.FIRE);
		GameHost.await("the round", () -> canvas.gameStarted, 10000);

		GameHost.press(GameHost.RIGHT_SOFT);
		assertFalse(canvas.interactive);
		assertEquals(0, canvas.subMenuState);
		GameHost.press(GameHost.FIRE);
		assertTrue("Resume", canvas.interactive);

		GameHost.press(GameHost.RIGHT_SOFT, GameHost.DOWN, GameHost.FIRE);
		assertEquals(10, Base_Jump.state);
		GameHost.press(GameHost.RIGHT_SOFT);
		assertEquals("back into the game's menu", 4, Base_Jump.state);
		assertFalse(canvas.interactive);
		assertEquals(1, canvas.subMenuState);

		// Two downs from Help reach Main Menu, whose question is subMenuState 4.
		GameHost.press(GameHost.DOWN, GameHost.DOWN, GameHost.FIRE);
		assertEquals("Exit current game?", 4, canvas.subMenuState);
		GameHost.press(GameHost.RIGHT_SOFT);
		assertEquals(0, canvas.subMenuState);
		assertEquals(4, Base_Jump.state);
		GameHost.press(GameHost.UP, GameHost.FIRE, GameHost.LEFT_SOFT);
		assertEquals(3, Base_Jump.state);
		assertTrue(canvas.interactive);
	}
}
