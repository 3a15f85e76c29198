/*
 * Tests the rules that decide whether and how fast the player moves: walls, access filters, the
 * closed door, the sleep interval that drops early key presses, slowing every twenty-fifth step,
 * and terrain delay.
 */
package game;

import static org.junit.Assert.*;

import java.awt.event.KeyEvent;

import org.junit.Test;

/**
 * The rules a player's move rests on.
 */
public class MovementTest extends GameDriver {

	@Test
	public void aWallOrAClosedDoorRefusesTheMove () {
		Player plr = start (1);
		stopCreatures ();
		// Down reaches (1,0). The wall at (1,1) then refuses the move right.
		press (KeyEvent.VK_DOWN, KeyEvent.VK_RIGHT);
		assertTrue (at (plr, 1, 0));
		// A wall with an access filter lets in whom the filter allows.
		MyGame.getGrid (1, 1).getTerrain ().setAccessFilter (e -> e instanceof Player);
		press (KeyEvent.VK_RIGHT);
		assertTrue (at (plr, 1, 1));
		place (plr, 9, 8);
		press (KeyEvent.VK_LEFT);
		assertTrue (at (plr, 9, 8));
		assertTrue (things (9, 7).contains (((Level1) MyGame.getTileMap ()).door));
	}

	@Test
	public void aMoveSoonerThanTheSleepIntervalIsDropped () throws Exception {
		Player plr = start (1);
		stopCreatures ();
		press (KeyEvent.VK_DOWN);
		// Unlike press, this call does not reset lastkey, so it comes sooner than the sleep
		// interval allows.
		MyGame.ot.keyPressed (key (KeyEvent.KEY_PRESSED, KeyEvent.VK_DOWN));
		assertTrue (at (plr, 1, 0));
		Thread.sleep (plr.getSleepint () + 50);
		MyGame.ot.keyPressed (key (KeyEvent.KEY_PRESSED, KeyEvent.VK_DOWN));
		assertTrue (at (plr, 2, 0));
	}

	@Test
	public void everyTwentyFifthStepSlowsThePlayer () {
		Player plr = start (1);
		stopCreatures ();
		// After 24 steps the interval is 200, and the 25th step raises it to 300.
		for (int i = 0; i < 24; i++) press (KeyEvent.VK_LEFT);
		assertEquals (200, plr.getSleepint ());
		press (KeyEvent.VK_LEFT);
		assertEquals (300, plr.getSleepint ());
		assertEquals (25, Player._totalsteps);
	}

	@Test
	public void terrainAddsItsDelayToTheMove () {
		Player plr = start (2);
		stopCreatures ();
		place (plr, 12, 10);
		press (KeyEvent.VK_RIGHT);
		assertTrue (at (plr, 12, 11));
		// The interval is 400 on (12,11) and 200 back on (12,10).
		assertEquals (400, plr.getSleepint ());
		press (KeyEvent.VK_LEFT);
		assertEquals (200, plr.getSleepint ());
	}
}
