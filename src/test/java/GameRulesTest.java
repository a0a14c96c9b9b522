/*
 * Calls the canvas's private scoring methods through reflection and steps BounceSprite directly,
 * so the league and exam rules are checked without playing a round. All tests share the canvas
 * shown on the menu and set the fields each rule reads. backToMenu resets the state, King mode and
 * the answer so one test's setup does not reach the next.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Method;

import javax.microedition.lcdui.Image;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;

/** The rules the league and the exam rest on, run on the started MIDlet's canvas while it shows the menu. */
public class GameRulesTest
{
	private static JumpGameCanvas canvas;

	@BeforeClass
	public static void start() throws Exception
	{
		GameHost.toMenu(GameHost.RIGHT_SOFT);
		canvas = GameHost.canvas;
	}

	@After
	public void backToMenu()
	{
		Base_Jump.state = 3;
		canvas.kingMode = false;
		canvas.answerChoice = "";
	}

	/**
	 * Looks the method up by name with one int parameter per argument, so only int-taking methods
	 * can be called; setAccessible opens private ones.
	 */
	private static void call(String name, Object... args) throws Exception
	{
		Class<?>[] types = new Class<?>[args.length];
		for (int i = 0; i < args.length; i++)
		{
			types[i] = int.class;
		}
		Method method = JumpGameCanvas.class.getDeclaredMethod(name, types);
		method.setAccessible(true);
		method.invoke(canvas, args);
	}

	@Test
	public void placesGivePointsAndMoneyAndTheKingChallengeOnePoint() throws Exception
	{
		int[] points = {10, 7, 4, 0};
		int[] money = {100, 75, 50, 0};
		// Places 1 to 4, read from finishCount, give 10, 7, 4 and 0 points and 100, 75, 50 and 0
		// money; an opponent at the same place gets the same points.
		for (int place = 1; place <= 4; place++)
		{
			canvas.finishCount = place;
			canvas.player.score = 0;
			canvas.roundScore = 0;
			canvas.opponents[2].score = 0;
			call("updateLeaguePoints");
			call("addPlacementBonus");
			call("addOpponentScore", 2);
			assertEquals(points[place - 1], canvas.player.score);
			assertEquals(money[place - 1], canvas.roundScore);
			assertEquals(points[place - 1], canvas.opponents[2].score);
		}
		// In King mode, first place gives one point, to the player or to opponent 1; the player's
		// second place then adds nothing.
		canvas.kingMode = true;
		canvas.opponents[1].score = 0;
		canvas.player.score = 0;
		canvas.finishCount = 1;
		call("updateLeaguePoints");
		call("addOpponentScore", 1);
		canvas.finishCount = 2;
		call("updateLeaguePoints");
		assertEquals(1, canvas.player.score);
		assertEquals(1, canvas.opponents[1].score);
	}

	@Test
	public void opponentsAreOrderedByPointsAfterARound() throws Exception
	{
		canvas.player.score = 7;
		canvas.opponents[0].score = 10;
		canvas.opponents[1].score = 4;
		canvas.opponents[2].score = 0;
		// Points 7, 10, 4 and 0 put opponent 0 first, the player second, then opponents 1 and 2;
		// each rowIndex follows that order.
		call("sortOpponents");
		assertArrayEquals(new int[] {0, canvas.player.lane, 1, 2}, canvas.sortedIds);
		assertEquals(1, canvas.player.rowIndex);
		assertEquals(0, canvas.opponents[0].rowIndex);
		assertEquals(2, canvas.opponents[1].rowIndex);
		assertEquals(3, canvas.opponents[2].rowIndex);
	}

	@Test
	public void totalScoreAddsTheMoneyAndTenAPointToTheLeaguesScore()
	{
		canvas.leagueNo = 2;
		canvas.leagueScores = new int[6];
		canvas.leagueScores[2] = 100;
		canvas.totalScore = 500;
		canvas.roundScore = 150;
		canvas.player.score = 17;
		// Trace: total 500 + money 150 + 10 × 17 points = 820, and the league's 100 + 150 + 170 =
		// 420.
		canvas.updateTotalScore();
		assertEquals(820, canvas.totalScore);
		assertEquals(420, canvas.leagueScores[2]);
		canvas.totalScore = -5;
		// With a total of -5 before the update, both the total and the league's score end at 0.
		canvas.updateTotalScore();
		assertEquals(0, canvas.totalScore);
		assertEquals(0, canvas.leagueScores[2]);
	}

	/** Sets up the last round's "press any key" of a league and presses a key. */
	private static void endLeague(int leagueNo, boolean won) throws Exception
	{
		canvas.answerChoice = "no";
		canvas.loading = false;
		canvas.interactive = true;
		canvas.active = true;
		canvas.gameStarted = false;
		canvas.roundEnding = false;
		canvas.bonusRound = false;
		canvas.resultShown = false;
		canvas.isNewKing = false;
		canvas.phase = canvas.idlePhase;
		canvas.player.finished = true;
		canvas.player.landed = false;
		canvas.player.power = 100;
		for (int i = 0; i < 3; i++)
		{
			canvas.opponents[i].finished = true;
			canvas.opponents[i].score = 5;
		}
		canvas.leagueRound = 3;
		canvas.leagueNo = leagueNo;
		// sortedIds[0] is the table's leader: the player's lane means the league is won, id 0
		// means opponent 0 won it.
		canvas.sortedIds[0] = won ? canvas.player.lane : 0;
		Base_Jump.state = 4;
		// Any key on the last round's end screen ends the league; '1' is used here.
		GameHost.press('1');
	}

	@Test
	public void aLeaguesEndPromotesTheWinnerAndRelegatesTheOthers() throws Exception
	{
		// Winning league 1 promotes to 2, starts a bonus round and resets the round count and the
		// opponents' points.
		endLeague(1, true);
		assertEquals(2, canvas.leagueNo);
		assertTrue(canvas.bonusRound);
		assertEquals(0, canvas.leagueRound);
		assertEquals(0, canvas.opponents[0].score);

		// Winning league 4 leads into the King challenge as league 5.
		endLeague(4, true);
		assertTrue(canvas.kingMode);
		assertEquals(5, canvas.leagueNo);
		canvas.kingMode = false;

		canvas.leagueScores = new int[] {100, 200, 300, 400, 0, 0};
		// Losing league 3 drops to league 2 with a total of 300 and league 2's score cleared.
		endLeague(3, false);
		assertEquals(2, canvas.leagueNo);
		assertEquals(300, canvas.totalScore);
		assertEquals(0, canvas.leagueScores[2]);

		endLeague(1, false);
		assertEquals(0, canvas.leagueNo);
		// League 0 is the floor: a loss there stays at 0 and the total becomes 0.
		endLeague(0, false);
		assertEquals(0, canvas.leagueNo);
		assertEquals(0, canvas.totalScore);
	}

	/** Opens the parachute of a fresh jumper at the given height and returns it after one step. */
	private static BounceSprite openAt(String answer, boolean king, int posY, int power)
	{
		canvas.answerChoice = answer;
		canvas.kingMode = king;
		canvas.fastMode = false;
		canvas.scrollY = -400;
		BounceSprite jumper = new BounceSprite(canvas);
		jumper.power = power;
		jumper.posY = posY;
		jumper.jumping = true;
		jumper.boostReady = false;
		// One step with jumping set and boostReady cleared opens the parachute at posY and sets
		// bounceBoost, missed and bouncing.
		jumper.updatePosition();
		return jumper;
	}

	private static void assertBands(String answer, boolean king, int[] heights, int[] boosts)
	{
		for (int i = 0; i < heights.length; i++)
		{
			BounceSprite jumper = openAt(answer, king, heights[i], 100);
			assertEquals("opened at " + heights[i], boosts[i], jumper.bounceBoost);
			assertFalse(jumper.missed);
		}
		// Opening at 614 is too late, and 20 power is too little even at 520; both count as
		// missed.
		assertTrue("too late", openAt(answer, king, 614, 100).missed);
		assertTrue("too little power", openAt(answer, king, 520, 20).missed);
	}

	@Test
	public void boostBandsInTheLeague()
	{
		// League bands: 400 gives no boost, then 20, 30, 40, 60 and 70 for each 40 px later; at
		// 560 the jumper still bounces, at 600 it does not.
		assertBands("no", false, new int[] {400, 440, 480, 520, 560, 600}, new int[] {0, 20, 30, 40, 60, 70});
		assertTrue(openAt("no", false, 560, 100).bouncing);
		assertFalse(openAt("no", false, 600, 100).bouncing);
	}

	@Test
	public void boostBandsInTheKingChallenge()
	{
		// The King challenge's boosts run 10 to 50, below the league's.
		assertBands("no", true, new int[] {400, 440, 480, 520, 560, 600}, new int[] {0, 10, 20, 30, 40, 50});
	}

	@Test
	public void inFastModeTheJumperIsDrawnWhereTheViewShowsIt()
	{
		// With scrollY -100, a jumper at posY 140 is drawn at screen y 40 (140 - 100); the pixel
		// at (50, 45) falls inside the sprite, while (50, 145) keeps the new image's white.
		canvas.fastMode = true;
		canvas.roundFinished = false;
		canvas.scrollY = -100;
		BounceSprite jumper = new BounceSprite(canvas);
		jumper.startX = 26;
		jumper.posY = 140;
		Image screen = Image.createImage(240, 320);
		jumper.render(screen.getGraphics());
		canvas.fastMode = false;
		int[] onScreen = new int[1];
		int[] atWorldY = new int[1];
		screen.getRGB(onScreen, 0, 1, 50, 45, 1, 1);
		screen.getRGB(atWorldY, 0, 1, 50, 145, 1, 1);
		assertTrue("drawn 40 px down the view", (onScreen[0] & 0xFFFFFF) != 0xFFFFFF);
		assertEquals("not at its world height", 0xFFFFFF, atWorldY[0] & 0xFFFFFF);
	}

	@Test
	public void boostBandsInTheExam()
	{
		// The exam's boosts match the King's, but its last band is tested at 575, and at 560 the
		// jumper does not bounce.
		assertBands("yes", false, new int[] {400, 440, 480, 520, 560, 575}, new int[] {0, 10, 20, 30, 40, 50});
		assertFalse(openAt("yes", false, 560, 100).bouncing);
	}
}
