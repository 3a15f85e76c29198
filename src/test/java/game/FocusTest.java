package game;

import static org.junit.Assert.*;

import java.awt.KeyboardFocusManager;
import java.awt.Robot;
import java.awt.event.KeyEvent;

import org.junit.Test;

/**
 * Keys typed on the real keyboard reach a replayed level.
 */
public class FocusTest extends GameDriver {

	static boolean focused () {
		return KeyboardFocusManager.getCurrentKeyboardFocusManager ().getFocusOwner () == MyGame.ot;
	}

	static void type (Robot robot, int code) {
		robot.keyPress (code);
		robot.keyRelease (code);
	}

	@Test
	public void afterOTheArrowKeysMoveThePlayerOfTheReplayedLevel () throws Exception {
		start (1);
		Robot robot = new Robot ();
		assertTrue (waitFor (FocusTest::focused));
		// Whether the display's focus events come back after the frame is disposed is a
		// race, so the level is replayed a few times.
		for (int i = 0; i < 3; i++) {
			Player before = MyGame.ot.plr;
			stopCreatures ();
			type (robot, KeyEvent.VK_O);
			assertTrue (waitFor (() -> MyGame.ot.plr != before && MyGame.ot.plr != null));
			stopCreatures ();
			Player plr = MyGame.ot.plr;
			assertTrue (waitFor (FocusTest::focused));
			MyGame.ot.lastkey = 0;
			type (robot, KeyEvent.VK_DOWN);
			assertTrue (waitFor (() -> at (plr, 1, 0)));
		}
	}
}
