/*
 * Tests how a level ends. In Level 1, killing every creature opens the door, and walking through
 * it wins. In Level 2, a creature that takes the crown leaves the door shut, and a creature
 * passing through the door loses the game and shuts the door again.
 */
package game;

import static org.junit.Assert.*;

import java.awt.event.KeyEvent;
import java.util.ArrayList;

import org.junit.Test;

/**
 * How a level is won or lost.
 */
public class EndingTest extends GameDriver {

	@Test
	public void inLevel1TheLastDeathOpensTheDoorAndThePlayerWinsThroughIt () {
		Player plr = start (1);
		stopCreatures ();
		Door door = ((Level1) MyGame.getTileMap ()).door;
		// The list is copied first, because a dying creature removes itself from listCreature.
		ArrayList creatures = new ArrayList (MyGame.listCreature);
		for (int i = 0; i < creatures.size () - 1; i++) ((Creature) creatures.get (i)).die ();
		assertTrue (door.getBlocking ());
		((Creature) creatures.get (creatures.size () - 1)).die ();
		assertEquals (0, MyGame._creatureCount);
		assertFalse (door.getBlocking ());
		// The door stands at (9,7), one step left of (9,8).
		place (plr, 9, 8);
		press (KeyEvent.VK_LEFT);
		assertTrue (at (plr, 9, 7));
		assertTrue (MyGame.gameover);
		assertTrue (MyGame.won);
		assertTrue (things (9, 7).contains (door));
	}

	@Test
	public void inLevel2ACreatureThatTakesTheCrownKeepsTheDoorShutAndOneThroughTheDoorLoses () {
		start (2);
		stopCreatures ();
		Level2 level = (Level2) MyGame.getTileMap ();
		Creature c = level.redthing;
		hold (c);
		place (c, 10, 18);
		// Direction 1 moves the creature from (10,18) onto the crown at (9,18).
		assertTrue (c.doMove (1));
		assertNull (item (9, 18, "crown"));
		assertTrue (level.door.getBlocking ());
		assertTrue (GridPanel._textHelp.contains ("lost"));
		assertFalse (MyGame.gameover);

		// The door is opened by hand so that the creature can walk through it from (0,17) to
		// (0,18).
		level.door.setBlocking (false);
		place (c, 0, 17);
		assertTrue (c.doMove (2));
		assertTrue (MyGame.gameover);
		assertFalse (MyGame.won);
		assertTrue (level.door.getBlocking ());
	}
}
