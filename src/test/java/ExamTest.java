/*
 * Plays the exam through the key path the player uses. A parachute opened at height 300 loses the
 * round, and the left soft key starts it again. An opening at 545 passes, costing 40 power. FIRE
 * then starts the league at league 0 with the exam's 100 as money.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The exam; a slow jump fails and asks "try again?", a fast one passes into the league. */
public class ExamTest
{
	@Test
	public void failedExamIsTriedAgainAndAPassLeadsIntoTheLeague() throws Exception
	{
		GameHost.toMenu(GameHost.RIGHT_SOFT);
		JumpGameCanvas canvas = GameHost.canvas;
		// New Game and ok reach the exam prompt, state 12; the left soft key there answers yes.
		GameHost.press(GameHost.LEFT_SOFT, GameHost.LEFT_SOFT);
		assertEquals(12, Base_Jump.state);
		GameHost.press(GameHost.LEFT_SOFT);
		GameHost.await("the exam", () -> Base_Jump.state == 4 && canvas.answerChoice == "yes" && !canvas.loading, 5000);
		GameHost.press(GameHost.RIGHT, GameHost.RIGHT);
		assertEquals(2, canvas.instructionPage);
		GameHost.press(GameHost.LEFT);
		assertEquals(1, canvas.instructionPage);

		GameHost.press(GameHost.FIRE);
		// jumpAndOpenAt waits for the jumper's posY, so opening at 300 comes well before the
		// passing height 545.
		GameHost.jumpAndOpenAt(300);
		GameHost.await("try again", () -> canvas.lostRound, 20000);
		assertFalse(canvas.wonRound);
		GameHost.press(GameHost.LEFT_SOFT);
		assertFalse(canvas.lostRound);

		GameHost.jumpAndOpenAt(545);
		GameHost.await("the exam passed", () -> canvas.wonRound, 20000);
		assertEquals("the late parachute costs 40 power", 60, canvas.player.power);
		GameHost.press(GameHost.FIRE);
		// After the pass, answerChoice turns to "no", which marks a league game.
		assertTrue(canvas.answerChoice == "no");
		assertEquals(0, canvas.leagueNo);
		assertEquals(100, canvas.roundScore);
	}
}
