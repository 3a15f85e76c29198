package game;

import static org.junit.Assert.*;

import java.awt.event.KeyEvent;

import org.junit.Test;

/**
 * The rules of items and weapons: what an item does to the one who takes it, and how each weapon
 * bursts.
 */
public class WeaponTest extends GameDriver {

	@Test
	public void fireTakesLivesAndSlowsThePlayer () {
		Player plr = start (1);
		stopCreatures ();
		plr._lives = 3;
		place (plr, 5, 8);
		press (KeyEvent.VK_LEFT);
		assertTrue (at (plr, 5, 7));
		assertEquals (1, plr._lives);
		assertEquals (500, plr.getSleepint ());
		assertFalse (MyGame.gameover);
	}

	@Test
	public void eachShotOfAGunReachesTheGunsFullRange () {
		Player plr = start (2);
		stopCreatures ();
		Level2 level = (Level2) MyGame.getTileMap ();
		level.gun._range = 2;
		place (level.gun, 8, 7);
		place (plr, 8, 6);
		press (KeyEvent.VK_RIGHT);
		assertSame (level.gun, plr.getFirstItem ());
		place (level.bluething, 8, 10);
		release (KeyEvent.VK_SPACE);
		assertTrue (waitFor (() -> level.bluething._lives == 0));
		place (level.bluething2, 10, 7);
		release (KeyEvent.VK_SPACE);
		assertTrue (waitFor (() -> level.bluething2._lives == 0));
	}

	@Test
	public void theGrenadeIsThrownTheWayThePlayerFacesAndBurstsWhereItLands () {
		Player plr = start (2);
		stopCreatures ();
		Level2 level = (Level2) MyGame.getTileMap ();
		place (plr, 5, 6);
		press (KeyEvent.VK_DOWN);
		assertSame (level.grenade, plr.getFirstItem ());
		// The creature at (9,6) stops the flight, so the grenade lands on (8,6), and its burst reaches
		// (8,4), which is in line with (8,6) and not with the thrower.
		place (level.bluething, 9, 6);
		place (level.bluething2, 8, 4);
		release (KeyEvent.VK_SPACE);
		assertNull (plr.getFirstItem ());
		assertTrue (waitFor (() -> level.bluething._lives == 0 && level.bluething2._lives == 0));
	}

	@Test
	public void theMineIsPlacedByTheFirstShotAndSetOffByTheSecond () {
		Player plr = start (2);
		stopCreatures ();
		place (plr, 8, 4);
		press (KeyEvent.VK_UP);
		release (KeyEvent.VK_SPACE);
		assertNotNull (item (7, 4, "exp-mine"));
		// The mine bursts two cells every way, so the player goes three to the right. The grenade at
		// (6,6) is taken away first: the burst would set it off, and its thread would outlive the test.
		MyGame.removeFromGrid (((Level2) MyGame.getTileMap ()).grenade);
		press (KeyEvent.VK_DOWN, KeyEvent.VK_RIGHT, KeyEvent.VK_RIGHT, KeyEvent.VK_RIGHT);
		assertTrue (at (plr, 8, 7));
		release (KeyEvent.VK_SPACE);
		assertNull (item (7, 4, "exp-mine"));
		assertTrue (waitFor (() -> item (8, 5, "exp-mine:: fire-field") != null && item (9, 6, "exp-mine:: fire-field") != null));
		assertEquals (2, plr._lives);
		assertNull (plr.getFirstItem ());
	}

	@Test
	public void shotGasSpreadsAFireThatStaysOnItsCellWhenSteppedIn () {
		Player plr = start (2);
		stopCreatures ();
		place (plr, 4, 4);
		press (KeyEvent.VK_DOWN);
		assertTrue (plr.isArmed ());
		place (plr, 6, 6);
		release (KeyEvent.VK_SPACE);
		assertTrue (waitFor (() -> item (6, 10, "gas") == null));
		assertTrue (waitFor (() -> item (3, 12, "gas:: fire-field") != null && item (6, 7, "gas:: fire-field") != null));
		// The fire reaches as far down and right as it does up and left.
		assertTrue (waitFor (() -> item (9, 10, "gas:: fire-field") != null && item (6, 13, "gas:: fire-field") != null));
		plr._lives = 7;
		press (KeyEvent.VK_RIGHT);
		assertTrue (at (plr, 6, 7));
		assertTrue (plr._lives <= 5);
		assertNotNull (item (6, 7, "gas:: fire-field"));
		// Off the fire, so that it burns no one once the test is over.
		place (plr, 0, 0);
	}
}
