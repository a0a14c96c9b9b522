/*
 * Polls Base_Jump.state every 5 ms for up to 30 seconds after start, recording each change, then
 * checks the sequence and the current display.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/** The MIDlet starts through the ad stand-in and stops at "Press Joystick". */
public class StartTest
{
	@Test
	public void startShowsLoadingSplashAndLogoThenPressJoystick() throws Exception
	{
		GameHost.start();
		List<Integer> states = new ArrayList<Integer>();
		long end = System.currentTimeMillis() + 30000;
		while (Base_Jump.state != 2 && System.currentTimeMillis() < end)
		{
			// A value is added only when it differs from the last one recorded, so the list holds
			// transitions rather than samples.
			if (states.isEmpty() || states.get(states.size() - 1) != Base_Jump.state)
			{
				states.add((int) Base_Jump.state);
			}
			Thread.sleep(5);
		}
		states.add((int) Base_Jump.state);
		assertTrue(VservManager.startMainApp);
		assertEquals("[6, 13, 30, 2]", states.toString());
		assertTrue(GameHost.midlet.display.getCurrent() == GameHost.canvas);
	}
}
