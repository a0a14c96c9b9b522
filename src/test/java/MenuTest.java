/*
 * Walks the main menu's seven items: DOWN wraps from 6 to 0 and UP from 0 to 6. Three ups then
 * reach Help, which the left soft key opens as state 10. Two downs reach About, which FIRE opens
 * as state 9, and the right soft key closes each.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;

/** Up and down move over the seven menu items; Help and About open and go back. */
public class MenuTest
{
	@Test
	public void menuMovesOverSevenItemsAndOpensHelpAndAbout() throws Exception
	{
		Base_Jump midlet = GameHost.toMenu(GameHost.RIGHT_SOFT);
		JumpGameCanvas canvas = GameHost.canvas;
		// The prompt was answered with the right soft key, which this checks as no.
		assertFalse("no at the sound prompt turns the music off", midlet.musicOn);
		for (int item = 1; item <= 7; item++)
		{
			GameHost.press(GameHost.DOWN);
			// Seven downs from item 0 end on 0 again, 7 % 7.
			assertEquals(item % 7, canvas.menuIndex);
		}
		GameHost.press(GameHost.UP);
		assertEquals(6, canvas.menuIndex);

		GameHost.press(GameHost.UP, GameHost.UP, GameHost.UP, GameHost.LEFT_SOFT);
		assertEquals(10, Base_Jump.state);
		GameHost.press(GameHost.RIGHT_SOFT);
		assertEquals(3, Base_Jump.state);

		GameHost.press(GameHost.DOWN, GameHost.DOWN, GameHost.FIRE);
		assertEquals(9, Base_Jump.state);
		GameHost.press(GameHost.RIGHT_SOFT);
		assertEquals(3, Base_Jump.state);
	}
}
