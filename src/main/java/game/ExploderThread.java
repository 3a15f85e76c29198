/*
 * Plays a short explosion animation on a thing's current cell. Two temporary ConsumableItems with
 * different tiles are swapped in and out of that grid, then removed.
 */
package game;

/**
	Shows an explosion animation on the grid of the given thing,
	alternating two tiles before clearing them again.
*/
public class ExploderThread implements Runnable
{
	Thing _thing;

	public void run()
	{
		// The grid is read once, so the animation stays on the starting cell even if the thing
		// moves.
		Grid g_current = _thing.getGrid();
		ConsumableItem ni_ghost =  new ConsumableItem("explosion");
		ConsumableItem ni_ghost2 = null;
		Tile t;

		ni_ghost2 = new ConsumableItem("explosion1");
		t = new Tile(_thing._explodeImage,1,1);
		ni_ghost.setTile(0,t);

		t = new Tile("images/item/amulet_eyeball",1,1);
		ni_ghost2.setTile(0,t);
		ni_ghost.setLocation(_thing.x(),_thing.y());
		ni_ghost2.setLocation(_thing.x(),_thing.y());
		// Both animation items carry power -2.
		ni_ghost.setPower(-2);
		ni_ghost2.setPower(-2);
		g_current.addThing(ni_ghost);

		try
		{
			// The steps wait 500, 500, 500 and 200 ms, about 1.7 s in all. An interrupt skips the
			// remaining steps and goes straight to the final removal.
			Thread.sleep(500);
			g_current.removeThing(ni_ghost);
			g_current.addThing(ni_ghost2);
			Thread.sleep(500);
			g_current.removeThing(ni_ghost2);
			g_current.addThing(ni_ghost);
			Thread.sleep(500);
			g_current.removeThing(ni_ghost);
			g_current.addThing(ni_ghost2);
			Thread.sleep(200);
		}catch(InterruptedException ieptt)
		{
		}
		
		g_current.removeThing(ni_ghost2);
	}

	public ExploderThread(Thing oth)
	{
		_thing = oth;
	}
}
