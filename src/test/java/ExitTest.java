import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;

import javax.microedition.rms.RecordStore;

import org.junit.Test;
import org.microemu.MIDletBridge;
import org.microemu.app.launcher.Launcher;

/** Exit asks "Do you want to exit?"; no goes back, yes saves the scores and ends the MIDlet. */
public class ExitTest
{
	@Test
	public void exitAsksThenSavesAndEnds() throws Exception
	{
		Base_Jump midlet = GameHost.toMenu(GameHost.RIGHT_SOFT);
		GameHost.press(GameHost.UP);
		assertEquals(6, GameHost.canvas.menuIndex);
		GameHost.press(GameHost.LEFT_SOFT);
		assertEquals(5, Base_Jump.state);
		GameHost.press(GameHost.RIGHT_SOFT);
		assertEquals(3, Base_Jump.state);

		// A score held in memory only: yes must save it before the MIDlet ends.
		midlet.scoreStore.entryNames[0] = "1/1/2026";
		midlet.scoreStore.entryScores[0] = 700;
		midlet.scoreStore.entryCount = 1;
		GameHost.press(GameHost.LEFT_SOFT);
		assertEquals(5, Base_Jump.state);
		GameHost.press(GameHost.LEFT_SOFT);
		GameHost.await("the launcher after the MIDlet ended", () -> MIDletBridge.getCurrentMIDlet() instanceof Launcher, 5000);
		RecordStore store = RecordStore.openRecordStore("jcvd1", false);
		DataInputStream in = new DataInputStream(new ByteArrayInputStream(store.getRecord(1)));
		store.closeRecordStore();
		assertEquals(1, in.readInt());
		assertEquals("1/1/2026", in.readUTF());
		assertEquals("700", in.readUTF());
	}
}
