/*
 * Starts a league round through GameHost, pauses it by making the registration form current,
 * checks that the countdown freezes, then shows the canvas again and presses FIRE.
 */
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The game pauses when its canvas is hidden, and a key resumes it. */
public class PauseTest
{
	@Test
	public void hidingTheCanvasPausesTheGameAndAKeyResumesIt() throws Exception
	{
		Base_Jump midlet = GameHost.toMenu(GameHost.RIGHT_SOFT);
		JumpGameCanvas canvas = GameHost.canvas;
		GameHost.startLeague();
		GameHost.press(GameHost.FIRE);
		GameHost.await("the round", () -> canvas.gameStarted && canvas.countdownStep > 2, 10000);

		midlet.display.setCurrent(midlet.registrationForm);
		GameHost.await("Game Paused", () -> !canvas.active, 5000);
		int step = canvas.countdownStep;
		// Half a second gives a running game time to advance countdownStep, so an unchanged value
		// shows the pause held.
		Thread.sleep(500);
		assertTrue("nothing moves while paused", step == canvas.countdownStep);
		midlet.display.setCurrent(canvas);
		GameHost.await("the canvas shown", () -> midlet.display.getCurrent() == canvas, 5000);
		Thread.sleep(300);
		GameHost.press(GameHost.FIRE);
		// FIRE makes the canvas active at once, and the countdown then moves on.
		assertTrue(canvas.active);
		GameHost.await("the countdown going on", () -> canvas.countdownStep > step, 5000);
	}
}
