/*
 * Runs the Registration Form and the online tables against ScoreService on GameHost's port. The
 * methods run in name order because each leaves the service, the stored profile and the menu as
 * the next expects. a_ submits two players, and b_ shows the tables from the menu twice. c_ stops
 * the service, and d_ answers on the same port with an HTML page.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;

import javax.microedition.lcdui.Alert;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import com.sun.net.httpserver.HttpServer;

/** The Registration Form, the score service's tables, and what its failures show. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class OnlineHighScoresTest
{
	private static Base_Jump midlet;
	private static JumpGameCanvas canvas;
	private static ScoreService service;

	@BeforeClass
	public static void start() throws Exception
	{
		midlet = GameHost.toMenu(GameHost.RIGHT_SOFT);
		canvas = GameHost.canvas;
		service = new ScoreService(GameHost.port);
	}

	private static void submitForm(String name) throws Exception
	{
		midlet.nickNameField.setString(name);
		// Calls the MIDlet's command handler directly, as choosing Submit on the form would.
		midlet.commandAction(midlet.submitCommand, midlet.registrationForm);
	}

	private static void awaitAlert(String text) throws Exception
	{
		GameHost.await("alert " + text, () -> midlet.display.getCurrent() instanceof Alert, 5000);
		assertEquals(text, ((Alert) midlet.display.getCurrent()).getString());
		// Puts the form back in place of the alert and waits until it shows before the next
		// submit.
		midlet.display.setCurrent(midlet.registrationForm);
		GameHost.await("the form", () -> midlet.display.getCurrent() == midlet.registrationForm, 5000);
	}

	private static ScoreEntry daily(int index)
	{
		return (ScoreEntry) canvas.dailyScores.elementAt(index);
	}

	@Test
	public void a_submittedScoresAreRankedInTheTables() throws Exception
	{
		GameHost.gameOver();
		canvas.totalScore = 300;
		GameHost.press(GameHost.LEFT_SOFT);
		assertEquals(11, Base_Jump.state);
		GameHost.press(GameHost.LEFT_SOFT);
		GameHost.await("the Registration Form", () -> midlet.display.getCurrent() == midlet.registrationForm, 5000);
		submitForm("  ");
		awaitAlert("Your Name is blank.");
		submitForm("Ann1");
		awaitAlert("Numeric values are not Allowed.");

		submitForm("Ann");
		// Submitting sends the score, fetches the three tables and marks Ann's daily rank;
		// rankingSubmitted is false after a submit and true when the tables are only fetched.
		GameHost.await(15);
		assertEquals(1, canvas.dailyScores.size());
		assertEquals("Ann", daily(0).playerName);
		assertEquals(300, daily(0).getScore(0));
		assertEquals(1, canvas.highlightRank);
		assertTrue(!canvas.rankingSubmitted);
		// The first connect, with no profile stored, saved the user id as the profile.
		assertTrue(midlet.scoreStore.hasProfile());
		// RIGHT moves to table 1; LEFT goes back to 0 and then wraps to 2.
		GameHost.press(GameHost.RIGHT);
		assertEquals(1, canvas.scoreType);
		GameHost.press(GameHost.LEFT, GameHost.LEFT);
		assertEquals(2, canvas.scoreType);

		canvas.totalScore = 900; // a second player's better game
		// Showing the form again sends a second submit under another nickname, with no new game.
		midlet.display.setCurrent(midlet.registrationForm);
		submitForm("Bob");
		// Bob's 900 beats Ann's 300, so the service ranks Bob 1 and Ann 2, and the marked rank is
		// the entry with the user id and 900.
		GameHost.await("Bob's table", () -> Base_Jump.state == 15 && canvas.dailyScores.size() == 2, 10000);
		assertEquals("Bob", daily(0).playerName);
		assertEquals(1, daily(0).rank);
		assertEquals("Ann", daily(1).playerName);
		assertEquals(2, daily(1).rank);
		assertEquals(1, canvas.highlightRank);
		assertEquals(2, canvas.weeklyScores.size());
		assertEquals(2, canvas.monthlyScores.size());
		GameHost.press(GameHost.RIGHT_SOFT);
	}

	private static void showTablesFromTheMenu() throws Exception
	{
		assertEquals(3, Base_Jump.state);
		// DOWN wraps, so this reaches item 4, High Scores, from any menu item.
		while (canvas.menuIndex != 4)
		{
			GameHost.press(GameHost.DOWN);
		}
		// Opens High Scores, moves to its second item and selects it, which fetches the online
		// tables.
		GameHost.press(GameHost.LEFT_SOFT, GameHost.DOWN, GameHost.LEFT_SOFT);
	}

	@Test
	public void b_theHighScoresMenusSecondItemShowsTheTablesEachTime() throws Exception
	{
		for (int time = 0; time < 2; time++)
		{
			showTablesFromTheMenu();
			GameHost.await(15);
			assertTrue(canvas.rankingSubmitted);
			assertEquals(2, canvas.dailyScores.size());
			GameHost.press(GameHost.RIGHT_SOFT);
			assertEquals(3, Base_Jump.state);
		}
	}

	@Test
	public void c_anUnreachableServiceShowsUnableToConnect() throws Exception
	{
		// With nothing listening on the port the request fails and the canvas shows Unable to
		// connect, state 21; the left soft key goes back to the menu.
		service.stop();
		showTablesFromTheMenu();
		GameHost.await(21);
		GameHost.press(GameHost.LEFT_SOFT);
		assertEquals(3, Base_Jump.state);
	}

	@Test
	public void d_aMalformedReplyShowsUnableToConnect() throws Exception
	{
		// Binds the port on loopback to a server that answers 200 with HTML; a 200 reply that is
		// not a score list also gives state 21, which FIRE leaves.
		HttpServer junk = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), GameHost.port), 0);
		junk.createContext("/", exchange -> {
			byte[] page = "<html>not a score list</html>".getBytes("UTF-8");
			exchange.sendResponseHeaders(200, page.length);
			OutputStream body = exchange.getResponseBody();
			body.write(page);
			body.close();
		});
		junk.start();
		try
		{
			showTablesFromTheMenu();
			GameHost.await(21);
			GameHost.press(GameHost.FIRE);
			assertEquals(3, Base_Jump.state);
		}
		finally
		{
			// Stops at once, with no delay, freeing the port.
			junk.stop(0);
		}
	}
}
