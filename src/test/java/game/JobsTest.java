/*
 * Tests each job of the game end to end through MyGame.main and the frame's key handler: opening
 * the window, choosing the level, moving the player, items and callbacks, firing, creature
 * threads, the crown and door, changing level, and muting. Arrow keys move the player on the grid:
 * down raises x, right raises y and left lowers y.
 */
package game;

import static org.junit.Assert.*;

import java.awt.event.KeyEvent;

import org.junit.Test;

/**
 * One test a job of the game, each through the running game.
 */
public class JobsTest extends GameDriver {

	@Test
	public void startOpensTheWindowWithTheBoardAndStatusOfTheLevel () {
		// The field is cleared so that the later wait can only succeed on a value written by this
		// run's paint.
		GridPanel._textPlayer = null;
		start (2);
		assertEquals ("Shoddy Game", MyGame.ot.getTitle ());
		assertTrue (MyGame.ot.isVisible ());
		TileMap tm = MyGame.getTileMap ();
		assertTrue (tm instanceof Level2);
		// The board has 13 rows of 19 cells, and every terrain tile and thing tile must load an
		// image 48 pixels wide.
		assertEquals (13, tm.getGridArray ().length);
		for (Grid[] row : tm.getGridArray ()) {
			assertEquals (19, row.length);
			for (Grid g : row) {
				assertEquals (48, g.getTerrain ().getTile (0).getImage (0, 0).getWidth (null));
				for (Object th : things (g.x, g.y))
					assertEquals (48, ((Thing) th).getTile ().getImage (0, 0).getWidth (null));
			}
		}
		// The status lines are written by the panel's paint, after the board.
		assertTrue (waitFor (() -> "Player has 2 lives and speed: 800".equals (GridPanel._textPlayer)));
	}

	@Test
	public void aLevelAboveTwoOrAnArgumentThatIsNoNumberStartsLevel1 () {
		start ("3");
		assertTrue (MyGame.getTileMap () instanceof Level1);
		// The game state is static, so the first game is stopped before the second start.
		stopGame ();
		start ("two");
		assertTrue (MyGame.getTileMap () instanceof Level1);
	}

	@Test
	public void arrowKeysMoveThePlayerOneCell () {
		Player plr = start (1);
		stopCreatures ();
		press (KeyEvent.VK_DOWN);
		assertTrue (at (plr, 1, 0));
		assertFalse (things (0, 0).contains (plr));
	}

	@Test
	public void walkingOntoAnAppleUsesItAndRunsItsCallback () {
		Player plr = start (1);
		stopCreatures ();
		final Object[] picked = new Object[2];
		// The test keeps no reference to the callback. It only records the item it is given and
		// who took it, so the test can compare them with the apple and the player.
		new CallBack ("apple-PICKED", null) {
			public boolean called (int n, Object item, Object who) {
				picked[0] = item;
				picked[1] = who;
				return true;
			}
		};
		Item apple = item (1, 6, "apple");
		// Six steps right and one down take the player from (0,0) to the apple at (1,6).
		press (KeyEvent.VK_RIGHT, KeyEvent.VK_RIGHT, KeyEvent.VK_RIGHT, KeyEvent.VK_RIGHT, KeyEvent.VK_RIGHT,
				KeyEvent.VK_RIGHT, KeyEvent.VK_DOWN);
		assertTrue (at (plr, 1, 6));
		assertEquals (2, plr._lives);
		assertEquals (100, plr.getSleepint ());
		assertNull (item (1, 6, "apple"));
		assertSame (apple, picked[0]);
		assertSame (plr, picked[1]);
	}

	@Test
	public void pPicksUpTheItemOnThePlayersCell () {
		Player plr = start (1);
		stopCreatures ();
		Weapon gun = ((Level1) MyGame.getTileMap ()).gun;
		MyGame.removeFromGrid (gun);
		gun.setLocation (0, 0);
		// Inserting at index 0 puts the gun ahead of the player in the cell's list.
		MyGame.getGrid (0, 0).getThings ().add (0, gun);
		press (KeyEvent.VK_P);
		assertSame (gun, plr.getFirstItem ());
		assertTrue (plr.isArmed ());
		assertFalse (things (0, 0).contains (gun));
	}

	@Test
	public void spaceFiresTheGunAtACreatureInLine () {
		Player plr = start (1);
		stopCreatures ();
		Level1 level = (Level1) MyGame.getTileMap ();
		place (level.gun, 0, 1);
		// Stepping right onto (0,1) picks up the gun.
		press (KeyEvent.VK_RIGHT);
		assertTrue (plr.isArmed ());
		// The gun sits at (0,1), and ravana at (0,4) is in line with it along row 0.
		place (level.ravana, 0, 4);
		release (KeyEvent.VK_SPACE);
		// Unregistering is the last step of a creature's death.
		assertTrue (waitFor (() -> !MyGame.listCreature.contains (level.ravana)));
		assertEquals (0, level.ravana._lives);
		assertNotNull (item (0, 4, "explosion"));
		assertFalse (things (0, 4).contains (level.ravana));
		assertEquals (3, MyGame._creatureCount);
	}

	@Test
	public void creaturesMoveOnTheirOwn () {
		start (1);
		Creature ravana = ((Level1) MyGame.getTileMap ()).ravana;
		// Only ravana's thread keeps running, so any move it makes comes from its own thread.
		for (Object c : MyGame.listCreature) {
			if (c != ravana) ((Creature) c)._alive = false;
		}
		int x = ravana.x (), y = ravana.y ();
		assertTrue (waitFor (() -> ravana.x () != x || ravana.y () != y));
		assertTrue (things (ravana.x (), ravana.y ()).contains (ravana));
	}

	@Test
	public void takingTheCrownOpensTheDoorAndWalkingThroughWins () {
		Player plr = start (2);
		stopCreatures ();
		Level2 level = (Level2) MyGame.getTileMap ();
		// One step right from (9,17) takes the player onto the crown at (9,18).
		place (plr, 9, 17);
		press (KeyEvent.VK_RIGHT);
		assertNull (item (9, 18, "crown"));
		assertFalse (level.door.getBlocking ());
		// The door is at (0,18), one step right of (0,17).
		place (plr, 0, 17);
		press (KeyEvent.VK_RIGHT);
		assertTrue (MyGame.gameover);
		assertTrue (MyGame.won);
		assertTrue (at (plr, 0, 18));
		assertTrue (things (0, 18).contains (level.door));
	}

	@Test
	public void nGoesOnToTheNextLevel () {
		Player first = start (1);
		stopCreatures ();
		press (KeyEvent.VK_N);
		assertEquals (2, MyGame.ot.gamelevel);
		assertTrue (MyGame.getTileMap () instanceof Level2);
		Player plr = MyGame.ot.plr;
		assertNotSame (first, plr);
		assertTrue (at (plr, 0, 0));
		assertFalse (MyGame.gameover);
		// The first level's panel has left the window.
		assertEquals (1, MyGame.ot.getContentPane ().getComponentCount ());
	}

	@Test
	public void sMutesTheSoundsAndNumpadDecimalUnmutesThem () {
		Player plr = start (2);
		stopCreatures ();
		// The boulder lies at (0,13), to the right of (0,12).
		place (plr, 0, 12);
		// After the map is cleared, a sound's path appears as a key again only if this test plays
		// that sound.
		MyGame.audioMap.clear ();
		press (KeyEvent.VK_S);
		assertTrue (MyGame.SILENT);
		// The boulder refuses the move with a hit sound.
		press (KeyEvent.VK_RIGHT);
		assertFalse (MyGame.audioMap.containsKey ("sounds/hit.wav"));
		press (KeyEvent.VK_DECIMAL);
		assertFalse (MyGame.SILENT);
		press (KeyEvent.VK_RIGHT);
		assertTrue (MyGame.audioMap.containsKey ("sounds/hit.wav"));
	}
}
