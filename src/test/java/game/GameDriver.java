package game;

import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import org.junit.After;

/**
 * Starts the game through MyGame.main and drives it through its own key handler. Creature threads
 * move at random, so a test stops the creatures it does not need.
 */
public abstract class GameDriver {

	static Player start (String arg) {
		MyGame.main (new String[] {arg});
		return MyGame.ot.plr;
	}

	static Player start (int level) {
		return start (""+level);
	}

	/** Ends every creature's thread, as the level teardown in keyPressed does. */
	static void stopCreatures () {
		for (Object c : new ArrayList (MyGame.listCreature)) ((Creature) c)._alive = false;
	}

	/** Keeps a creature alive where it is: its thread goes on with no movement algorithm. */
	static void hold (Creature c) {
		waitFor (() -> c._malgo != null);
		c._algoList.clear ();
		c._alive = true;
	}

	static KeyEvent key (int id, int code) {
		return new KeyEvent (MyGame.ot, id, System.currentTimeMillis (), 0, code, KeyEvent.CHAR_UNDEFINED);
	}

	/** Presses each key in turn, as a player who waits out the sleep interval between moves. */
	static void press (int... codes) {
		for (int code : codes) {
			MyGame.ot.lastkey = 0;
			MyGame.ot.keyPressed (key (KeyEvent.KEY_PRESSED, code));
		}
	}

	static void release (int code) {
		MyGame.ot.keyReleased (key (KeyEvent.KEY_RELEASED, code));
	}

	/** Sets a thing down on another cell of the board. */
	static void place (Thing t, int x, int y) {
		MyGame.removeFromGrid (t);
		t.setLocation (x, y);
		MyGame.getGrid (x, y).addThing (t);
	}

	static ArrayList things (int x, int y) {
		ArrayList al = MyGame.getGrid (x, y).getThings ();
		synchronized (al) {
			return new ArrayList (al);
		}
	}

	/** The item of that name on the cell, or null. */
	static Item item (int x, int y, String name) {
		for (Object o : things (x, y)) {
			if (o instanceof Item && name.equals (((Item) o)._name)) return (Item) o;
		}
		return null;
	}

	static boolean at (Thing t, int x, int y) {
		return t.x () == x && t.y () == y && things (x, y).contains (t);
	}

	/** Waits up to ten seconds for what other threads do. */
	static boolean waitFor (BooleanSupplier cond) {
		long end = System.currentTimeMillis () + 10000;
		while (!cond.getAsBoolean ()) {
			if (System.currentTimeMillis () > end) return false;
			try { Thread.sleep (20); } catch (InterruptedException e) { return false; }
		}
		return true;
	}

	@After
	public void stopGame () {
		if (MyGame.ot == null) return;
		MyGame.gameover = true;
		MyGame.ot.repainter.gameOver ();
		if (MyGame.listCreature != null) stopCreatures ();
		MyGame.ot.dispose ();
		MyGame.ot = null;
	}
}
