/*
 * Drives the create-player screen through the running canvas, then checks MultiTapTextField on its
 * own. Each field test builds a fresh field, feeds it key codes one at a time and compares its
 * text, caret, cursor and labels. start() reaches the menu once, because GameHost.canvas is only
 * set after the MIDlet starts. The field tests use that canvas only as the field's owner.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;

/** The create-player screen and the multi-tap name field's keys. */
public class CreatePlayerTest
{
	@BeforeClass
	public static void start() throws Exception
	{
		// Answering the sound prompt with the right soft key leaves the MIDlet on the menu (state
		// 3) before any test runs.
		GameHost.toMenu(GameHost.RIGHT_SOFT);
	}

	@Test
	public void createPlayerChoosesColourTakesNameAndGoesOnToTheExamPrompt() throws Exception
	{
		Base_Jump midlet = GameHost.midlet;
		// Item 0 is New Game, so the left soft key opens the create-player screen, state 8.
		GameHost.canvas.menuIndex = 0;
		GameHost.press(GameHost.LEFT_SOFT);
		assertEquals(8, Base_Jump.state);
		JumpGameCanvas.playerType = 0;
		GameHost.press(GameHost.DOWN);
		assertEquals(1, JumpGameCanvas.playerType);
		// From colour 1, two ups go to 0 and then wrap to 3.
		GameHost.press(GameHost.UP, GameHost.UP);
		assertEquals(3, JumpGameCanvas.playerType);
		// '2','2' types B, '3' commits it and starts a lower-case d, '#' adds a space, and the
		// last '3' is typed and then deleted by -8, leaving "Bd ".
		GameHost.press('2', '2', '3', '#', '3', -8);
		assertEquals("Bd ", midlet.nameField.text);
		// The right soft key keeps the name trimmed, as "Bd", and returns to the menu.
		GameHost.press(GameHost.RIGHT_SOFT);
		assertEquals(3, Base_Jump.state);
		assertEquals("Bd", GameHost.canvas.playerName);

		// Reopening the screen gives an empty field; '9' then FIRE confirms "W" and moves on to
		// the exam prompt, state 12.
		GameHost.press(GameHost.LEFT_SOFT);
		assertEquals(8, Base_Jump.state);
		assertEquals("", midlet.nameField.text);
		GameHost.press('9', GameHost.FIRE);
		assertEquals(12, Base_Jump.state);
		assertEquals("W", midlet.nameField.text);
	}

	private static MultiTapTextField field(int mode)
	{
		// Mode 3 takes letters only and mode 0 also reaches the key's digit, as the cycling test
		// shows; setBounds gives the field a place on the screen.
		MultiTapTextField field = new MultiTapTextField("", "", mode, 4, GameHost.canvas);
		field.setBounds(76, 172, 100);
		return field;
	}

	private static void keys(MultiTapTextField field, String keys)
	{
		for (int i = 0; i < keys.length(); i++)
		{
			// A char widens to its code, which is the MIDP key code of that phone key, e.g. '2' is
			// 50.
			field.handleKey(keys.charAt(i));
		}
	}

	@Test
	public void repeatedTapsCycleTheKeysLettersAndTheDigitOutsideLettersMode()
	{
		MultiTapTextField letters = field(3);
		keys(letters, "2");
		assertEquals("A", letters.text);
		keys(letters, "2");
		assertEquals("B", letters.text);
		// The third and fourth taps give C and then A again.
		keys(letters, "22");
		assertEquals("letters mode wraps after the third letter", "A", letters.text);

		MultiTapTextField upper = field(0);
		// In mode 0 the fourth tap gives the digit itself and the fifth wraps back to A.
		keys(upper, "2222");
		assertEquals("2", upper.text);
		keys(upper, "2");
		assertEquals("A", upper.text);

		keys(upper, "0");
		assertEquals("zero gives its digit", "A0", upper.text);
		keys(letters, "0");
		assertEquals("letters mode takes no digit", "A", letters.text);
	}

	@Test
	public void sevenAndNineCarryFourLettersAndEightStartsAtT()
	{
		MultiTapTextField field = field(3);
		keys(field, "7777");
		assertEquals("S", field.text);
		// A tap on another key commits S, and 8's first letter is t, in lower case after the first
		// letter.
		keys(field, "8");
		assertEquals("St", field.text);
		keys(field, "9999");
		assertEquals("Stz", field.text);
	}

	@Test
	public void starTogglesCaseAndHashGivesASpaceOnlyAfterText()
	{
		MultiTapTextField field = field(3);
		// '#' on an empty field adds nothing, and '*' switches off the capital the first letter
		// would get.
		keys(field, "#");
		assertEquals("", field.text);
		keys(field, "*2");
		assertEquals("the first capital is switched off", "a", field.text);
		keys(field, "*3#");
		assertEquals("aD ", field.text);
	}

	@Test
	public void leftRightMoveTheCaretAndDeleteRemovesACharacter()
	{
		MultiTapTextField field = field(3);
		keys(field, "23");
		assertEquals(2, field.caretPos);
		field.handleKey(GameHost.LEFT);
		assertEquals(1, field.caretPos);
		field.handleKey(GameHost.RIGHT);
		assertEquals(2, field.caretPos);
		field.handleKey(-8);
		assertEquals("A", field.text);
		assertEquals(1, field.caretPos);

		field = field(3);
		keys(field, "2");
		// After the delete, the next tap starts a new letter instead of cycling the deleted one,
		// and that letter is a capital again as the field's first.
		field.handleKey(-8);
		keys(field, "2");
		assertEquals("a letter deleted and tapped again is typed anew", "A", field.text);
	}

	@Test(timeout = 5000)
	public void aLabelWordWiderThanALineGetsALineOfItsOwn()
	{
		// Thirty W's are wider than a line, so the label is split into the word before them and
		// the wide word; the timeout fails the test if splitting never ends.
		String wide = "WWWWWWWWWWWWWWWWWWWWWWWWWWWWWW";
		MultiTapTextField field = new MultiTapTextField("Name " + wide, "", 3, 4, GameHost.canvas);
		assertEquals("Name", field.topLabel.trim());
		assertEquals(wide, field.bottomLabel.trim());
	}

	@Test
	public void aPendingLetterIsCommittedAfterTwoSeconds() throws Exception
	{
		MultiTapTextField field = field(3);
		keys(field, "2");
		assertTrue(!field.cursorVisible);
		// Sleeping past two seconds commits the pending A and shows the cursor again, so the next
		// '2' starts a second letter.
		Thread.sleep(2300);
		assertTrue(field.cursorVisible);
		keys(field, "2");
		assertEquals("Aa", field.text);
	}
}
