/*
 * Checks HighScoreStore through the game and directly. A game-over submit stores today's date with
 * the total score, and the High Scores menu shows it. addEntry, save and open are tested on stores
 * whose table is first emptied. The store lives in the emulator's memory record store, so entries
 * from one test persist into the next within a run, which is why emptyStore clears what open
 * loads.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Calendar;

import org.junit.BeforeClass;
import org.junit.Test;

/** The local high score table in the record store. */
public class LocalHighScoresTest
{
	@BeforeClass
	public static void start() throws Exception
	{
		GameHost.toMenu(GameHost.RIGHT_SOFT);
	}

	@Test
	public void gameOverSubmitStoresTheDateAndScoreAndTheMenuShowsThem() throws Exception
	{
		Base_Jump midlet = GameHost.midlet;
		JumpGameCanvas canvas = GameHost.canvas;
		GameHost.gameOver();
		canvas.totalScore = 420; // as if earned in earlier rounds
		GameHost.press(GameHost.LEFT_SOFT);
		assertEquals(11, Base_Jump.state);
		assertTrue(canvas.rankingSubmitted);
		Calendar now = Calendar.getInstance();
		// Day/month/year without leading zeros, with Calendar's 0-based month raised by one.
		String today = now.get(Calendar.DAY_OF_MONTH) + "/" + (now.get(Calendar.MONTH) + 1) + "/" + now.get(Calendar.YEAR);
		int index = Arrays.asList(midlet.scoreStore.entryNames).indexOf(today);
		assertEquals(420, midlet.scoreStore.entryScores[index]);
		// A freshly opened store reads the record back, showing the entry was saved and not only
		// held in memory.
		assertEquals("saved", today, HighScoreStore.open(midlet).entryNames[index]);

		// Back from the table the menu stands at item 4, High Scores; its first item shows the
		// local table, state 14 then 11.
		GameHost.press(GameHost.RIGHT_SOFT);
		assertEquals(3, Base_Jump.state);
		assertEquals(4, canvas.menuIndex);
		GameHost.press(GameHost.LEFT_SOFT);
		assertEquals(14, Base_Jump.state);
		GameHost.press(GameHost.LEFT_SOFT);
		assertEquals(11, Base_Jump.state);
		assertEquals(today, canvas.highScoreNames[0]);
		assertEquals(420, canvas.highScoreValues[0]);
	}

	private static HighScoreStore emptyStore() throws Exception
	{
		HighScoreStore store = HighScoreStore.open(GameHost.midlet);
		// Clears the names and the count but not entryScores; the tests read only scores they
		// added.
		Arrays.fill(store.entryNames, null);
		store.entryCount = 0;
		return store;
	}

	@Test
	public void entriesAreSortedHighestFirstBeforeANewOneIsAdded() throws Exception
	{
		HighScoreStore store = emptyStore();
		// Each addEntry sorts the existing entries highest first and then appends the new one: c
		// arrives after a and b are sorted to b, a, giving b, a, c.
		store.addEntry("a", 100);
		store.addEntry("b", 300);
		store.addEntry("c", 200);
		assertEquals(Arrays.asList("b", "a", "c"), Arrays.asList(store.entryNames).subList(0, 3));
		assertEquals(3, store.entryCount);
	}

	@Test
	public void aFullTableDropsItsLowestEntryForAHigherScore() throws Exception
	{
		HighScoreStore store = emptyStore();
		// Scores 1000 down to 760 in steps of 10 fill all 25 places.
		for (int i = 0; i < 25; i++)
		{
			store.addEntry("e" + i, 1000 - i * 10);
		}
		// A full table refuses 10, lower than its lowest, 760.
		store.addEntry("low", 10);
		assertEquals(25, store.entryCount);
		assertTrue(!Arrays.asList(store.entryNames).contains("low"));
		// 965 beats the lowest, e24 at 760, which is dropped; e4 (960) keeps index 4 and the new
		// entry is appended at 24.
		store.addEntry("new", 965);
		assertEquals("e4", store.entryNames[4]);
		assertEquals("new", store.entryNames[24]);
		assertTrue(!Arrays.asList(store.entryNames).contains("e24"));
	}

	@Test
	public void aSavedTableAndProfileAreLoadedBack() throws Exception
	{
		HighScoreStore store = emptyStore();
		store.addEntry("1/2/2026", 250);
		store.addEntry("3/4/2026", 900);
		// A profile with no tag or note and id 1; it makes hasProfile true and is read back with
		// the user id as playerName.
		store.setProfile("abc123", null, null, 1);
		store.save();
		HighScoreStore loaded = HighScoreStore.open(GameHost.midlet);
		assertEquals(2, loaded.entryCount);
		assertEquals("3/4/2026", loaded.entryNames[1]);
		assertEquals(900, loaded.entryScores[1]);
		assertNull(loaded.entryNames[2]);
		assertTrue(loaded.hasProfile());
		assertEquals("abc123", loaded.playerName);
	}

	@Test
	public void aProfilesTagAndNoteAreLoadedBack() throws Exception
	{
		HighScoreStore store = emptyStore();
		store.setProfile("abc123", "tag", "note", 7);
		store.save();
		HighScoreStore loaded = HighScoreStore.open(GameHost.midlet);
		assertEquals("tag", loaded.playerTag);
		assertEquals("note", loaded.playerNote);
		assertEquals(7, loaded.profileId);
	}
}
