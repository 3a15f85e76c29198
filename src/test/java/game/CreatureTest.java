/*
 * Tests the rules that govern creatures, mostly on Level 2 and once on Level 1. Each test starts a
 * level and stops every creature thread. It then holds the creature under test, which keeps it on
 * the board with no movement algorithm, so that only the test moves it. Moves are made with
 * doMove, place or a key event, and the test checks lives, the gameover and won flags, and what
 * each cell holds. The cases show that doMove(0) lowers y, doMove(1) lowers x and doMove(2) raises
 * y.
 */
package game;

import static org.junit.Assert.*;

import java.awt.event.KeyEvent;

import org.junit.Test;

/**
 * The rules of creatures: contact, the items they walk over, their movement algorithms and how they
 * hear the player fire.
 */
public class CreatureTest extends GameDriver {

	@Test
	public void aCreatureWalkingIntoThePlayerTakesALifeAndTheLastOneLosesTheGame () {
		Player plr = start (2);
		stopCreatures ();
		// The player starts at (0,0), so a creature at (0,1) moving in direction 0 steps onto it.
		Creature c = ((Level2) MyGame.getTileMap ()).greenthing;
		hold (c);
		place (c, 0, 1);
		assertTrue (c.doMove (0));
		assertEquals (1, plr._lives);
		assertFalse (MyGame.gameover);
		// Stepping away in direction 2 and back in direction 0 makes a second contact, which takes
		// the player's second and last life.
		c.doMove (2);
		c.doMove (0);
		assertEquals (0, plr._lives);
		assertTrue (MyGame.gameover);
		assertFalse (MyGame.won);
	}

	@Test
	public void aCreatureUsesTheItemItWalksOver () {
		start (2);
		stopCreatures ();
		Level2 level = (Level2) MyGame.getTileMap ();
		Creature c = level.greenthing;
		hold (c);
		// A second apple on the cell: the creature uses both.
		place (level.apple1, 2, 6);
		place (c, 2, 5);
		// Moving from (2,5) to (2,6) reaches both apples.
		assertTrue (c.doMove (2));
		assertEquals (3, c._lives);
		assertNull (item (2, 6, "apple"));
		assertNull (item (2, 6, "apple1"));
		assertTrue (at (c, 2, 6));
	}

	@Test
	public void thePlayerKilledOnEnteringACellTakesNothingThereAndLeavesTheBoard () {
		Player plr = start (2);
		stopCreatures ();
		Level2 level = (Level2) MyGame.getTileMap ();
		hold (level.greenthing);
		place (level.greenthing, 1, 0);
		// The gun lies on the creature's cell, and the player, with one life left, steps down from
		// (0,0) onto that cell.
		place (level.gun, 1, 0);
		plr._lives = 1;
		press (KeyEvent.VK_DOWN);
		assertTrue (MyGame.gameover);
		assertNull (plr.getFirstItem ());
		assertNotNull (item (1, 0, "gun"));
		// The dead player is on neither the cell it left nor the cell it entered.
		assertFalse (things (1, 0).contains (plr));
		assertFalse (things (0, 0).contains (plr));
	}

	@Test
	public void movementAlgorithmsTrackThePlayerKeepToTheirRangeAndVisitTheirPoints () {
		Player plr = start (2);
		stopCreatures ();
		Level2 level = (Level2) MyGame.getTileMap ();
		Creature c = level.greenthing;
		hold (c);
		// With a brain the creature takes the first step of a shortest path to the player.
		place (c, 2, 2);
		c.setBrain (1);
		// The player is at (0,0), and on this board the shortest path from (2,2) begins at (3,2).
		new DefaultMovementAlgo (c).determineNextMove ();
		assertTrue (at (c, 3, 2));

		// The range covers x from 0 to 3 and y from 12 to 18, as the two canEnter checks show. It
		// is valid only after the player stands inside it, at (1,12).
		RangeMovementAlgo range = new RangeMovementAlgo (c, 0, 12, 3, 18);
		assertFalse (range.isValid ());
		assertTrue (range.canEnter (2, 13));
		assertFalse (range.canEnter (4, 13));
		place (plr, 1, 12);
		assertTrue (range.isValid ());

		// On its point the creature turns to the next one.
		PointMovementAlgo points = new PointMovementAlgo (c);
		points.addPoint (4, 8);
		points.addPoint (4, 11);
		place (c, 4, 8);
		// After two calls from (4,8), the creature stands at (4,9), one cell toward (4,11).
		points.determineNextMove ();
		points.determineNextMove ();
		assertTrue (at (c, 4, 9));
	}

	@Test
	public void aGuardCirclesItsItemUntilTheItemIsGoneThenGoesOn () {
		start (2);
		stopCreatures ();
		Level2 level = (Level2) MyGame.getTileMap ();
		Creature c = level.greenthing2;
		hold (c);
		L1GreenMovementAlgo algo = (L1GreenMovementAlgo) c._malgo;
		// While the mine is on the board, track1 stays valid and ctr stays at 0. After the mine is
		// removed, the next call moves ctr on to 1.
		algo.determineNextMove ();
		assertEquals (0, algo.ctr);
		assertTrue (algo.track1.isValid ());
		MyGame.removeFromGrid (level.mine);
		assertFalse (algo.track1.isValid ());
		algo.determineNextMove ();
		assertEquals (1, algo.ctr);
	}

	/**
	 * The timeout makes the test fail instead of hanging if the search for an open way never ends.
	 */
	@Test (timeout = 20000)
	public void aCirclingCreatureWithNoWayOpenStaysPut () {
		start (2);
		stopCreatures ();
		Level2 level = (Level2) MyGame.getTileMap ();
		Creature c = level.greenthing;
		hold (c);
		// Walls on three sides of (5,4), and the boulder on the fourth.
		place (c, 5, 4);
		place (level.boulder2, 4, 4);
		c._malgo.determineNextMove ();
		c._malgo.determineNextMove ();
		assertTrue (at (c, 5, 4));
	}

	@Test
	public void inLevel1ACreatureInLineStepsAsideWhenThePlayerFires () {
		Player plr = start (1);
		stopCreatures ();
		Creature eddie = ((Level1) MyGame.getTileMap ()).eddie;
		hold (eddie);
		place (eddie, 4, 18);
		// Four presses of down take the player to (4,0), the same row as eddie.
		press (KeyEvent.VK_DOWN, KeyEvent.VK_DOWN, KeyEvent.VK_DOWN, KeyEvent.VK_DOWN);
		assertTrue (at (plr, 4, 0));
		release (KeyEvent.VK_SPACE);
		assertTrue (at (eddie, 3, 18));
	}

	@Test
	public void aCreatureWithAGameEventListenerStepsOffTheLineOfFire () {
		start (2);
		stopCreatures ();
		Level2 level = (Level2) MyGame.getTileMap ();
		Creature warned = level.greenthing, deaf = level.greenthing1;
		hold (warned);
		hold (deaf);
		warned.setGameEventListener (true);
		// Both creatures are in line with the player at (0,0): the warned one in column 0 and the
		// deaf one in row 0. Only the listener moves off the line.
		place (warned, 0, 6);
		place (deaf, 2, 0);
		release (KeyEvent.VK_SPACE);
		assertTrue (at (warned, 1, 6));
		assertTrue (at (deaf, 2, 0));
	}
}
