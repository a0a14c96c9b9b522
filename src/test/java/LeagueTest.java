/*
 * Plays league 4 with the keys. Three rounds opened at height 436 each take first place for 10
 * points and 100 money. That promotes the player to the King challenge with a bonus round, where
 * the first FIRE buys 16 power for 50 money. FIRE is pressed until the bonus round ends with full
 * power. Two King rounds opened late at 548 each win a point, and the title.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The last league against three opponents, its bonus round, then the King challenge won. */
public class LeagueTest
{
	@Test
	public void leagueFourThenTheKingIsBeatenAndTheGameWon() throws Exception
	{
		GameHost.toMenu(GameHost.RIGHT_SOFT);
		JumpGameCanvas canvas = GameHost.canvas;
		GameHost.startLeague();
		canvas.leagueNo = 4; // as if leagues 0 to 3 were won

		for (int round = 1; round <= 3; round++)
		{
			int money = canvas.roundScore;
			GameHost.press(GameHost.FIRE);
			GameHost.jumpAndOpenAt(436);
			GameHost.await("round " + round + " over", () -> !canvas.roundEnding && canvas.player.finished
					&& canvas.opponents[0].finished && canvas.opponents[1].finished && canvas.opponents[2].finished, 30000);
			assertEquals("first place each round", 10 * round, canvas.player.score);
			assertEquals(money + 100, canvas.roundScore);
			assertTrue(canvas.opponents[0].showScore && canvas.opponents[1].showScore && canvas.opponents[2].showScore);
		}
		// After the three rounds the jumper has 40 of its 100 power left.
		assertEquals(40, canvas.player.power);
		GameHost.press(GameHost.FIRE);
		assertTrue("promoted to the King challenge", canvas.kingMode);
		assertEquals(5, canvas.leagueNo);
		assertTrue(canvas.bonusRound);
		int money = canvas.roundScore;
		GameHost.press(GameHost.FIRE);
		assertEquals(money - 50, canvas.roundScore);
		assertEquals(56, canvas.player.power);
		while (canvas.bonusRound)
		{
			GameHost.press(GameHost.FIRE);
		}
		assertEquals(100, canvas.player.power);

		GameHost.press(GameHost.FIRE, GameHost.FIRE);
		for (int round = 1; round <= 2; round++)
		{
			// The King opens his parachute early: a late one outruns him.
			GameHost.jumpAndOpenAt(548);
			GameHost.await("King round " + round + " over", () -> canvas.player.finished && !canvas.gameStarted, 30000);
			assertEquals(round, canvas.player.score);
			// Only after the first King round does the test wait for the round to end and press a
			// key; the second round's end leads straight to the new King.
			if (round == 1)
			{
				GameHost.await("the round to end", () -> !canvas.roundEnding, 30000);
				GameHost.press(GameHost.FIRE);
			}
		}
		assertTrue("the new King", canvas.isNewKing);
		// Any key after the new King shows Game Won, and its left soft key leads to submit score,
		// state 11.
		GameHost.press('1');
		assertTrue("Game Won", canvas.resultShown);
		GameHost.press(GameHost.LEFT_SOFT);
		assertEquals("submit score after the game is won", 11, Base_Jump.state);
	}
}
