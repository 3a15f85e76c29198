/*
 * Spreads an explosion outward from an ExplodableItem's cell on its own thread. It lays a shared
 * fire item on each grid it reaches and hits or explodes what stands there. run attacks the centre
 * first, then sweeps ever larger squares every 50 ms, keeping fire-covered grids in bombed. If the
 * item's duration is not -1, the fire re-attacks those grids once a second for that long and is
 * then removed from each. setFireTile or setFireThing must be called before the thread starts;
 * otherwise no fire is placed and nothing is recorded.
 */
package game;

import java.util.ArrayList;

/**
 * BigExploderThread.java The Explosion thread that propegates the explosion
 * throughout it's range.
 */
public class BigExploderThread implements Runnable
{
	public static final String P = "BigExploderThread";

	public ExplodableItem _item;
	public ConsumableItem _fireThing;

	/**
	 * Grids that received the fire; checked so each grid gets it once, then walked by the duration
	 * and cleanup phases.
	 */
	ArrayList bombed;
	private final void init()
	{
		bombed = new ArrayList(16);
	}
		
	public void setFireTile(String tileName, int frames)
	{
		// The empty explode override means exploding the fire field does nothing.
		_fireThing = new ExpirableItem(_item._name + ":: fire-field", 20000)
		{
			public final void explode()
			{
			}
		};
		_fireThing.setTile(0,new Tile(tileName, 1,frames));
		_fireThing._sleepint = -100;
		_fireThing._power = -2;
		_fireThing.setBlocking(false);
	}
	public void setFireThing(ConsumableItem item)
	{
		_fireThing = item;
	}
		
	public void run()
	{
		int ii, jj, yy;

		int rangex;
		int x, y;


		int xx = 1;

		x = _item.x();
		y = _item.y();
		System.out.println(P + " run() item x,y:" + x + "," + y);

		TileMap _map = MyGame.getTileMap();
		
			int range = _item._range;
			Grid grid = _map.getGrid(x, y);

			attack(_item, x, y, _map);					

			int minx;
			int miny;
			int maxx;
			int maxy;
			rangex = 1;

			// Propagate the explosion through the range.
			// explode one square at a time.
			while (rangex++ < range)
			{
				minx = x - rangex;
				miny = y - rangex;
				maxx = x + rangex;
				maxy = y + rangex;

				// Both bounds are inclusive: with x=5 and rangex 2, rows 3 to 7 are covered.
				for (ii = minx; ii <= maxx; ii++)
				{
					for (jj = miny; jj <= maxy; jj++)
					{
						xx = ii;
						yy = jj;
						// Off-map positions clamp to the nearest edge cell, so several collapse
						// onto one grid, which the bombed check keeps from a second attack.
						if (xx < 0)
						{
							xx = 0;
						}
						if (yy < 0)
						{
							yy = 0;
						}
						if (xx >= TileMap.X)
						{
							xx = TileMap.X - 1;
						}
						if (yy >= TileMap.Y)
						{
							yy = TileMap.Y - 1;
						}
						grid = _map.getGrid(xx, yy);
						// Only attack if we haven't already!!
						if (!bombed.contains(grid))
						{
							attack(_item, xx, yy, _map);
						}
					}
				}

				sleep(50);
			}
			System.out.println(
				P + " duration=" + _item._duration);

			// A duration of -1 leaves the fire in place for good.
			if (_item._duration == -1)
			{
				return;
			}

			long duration = _item._duration;
			// If the item has a duration, like a bomb,
			// then fires stay only for some time.
			for (duration = _item._duration; duration > 0;
				duration -= 1000)
			{
				// With duration 3500 this runs at 3500, 2500, 1500 and 500, so there are four
				// one-second re-attacks.
				sleep(1000);
				int bsize = bombed.size();
				for (int hh = 0; hh < bsize; hh++)
				{
					grid = (Grid) bombed.get(hh);
					attack(grid, _fireThing, _item);
				}
			}
			// Time over for combustables.
			int bsize = bombed.size();
			System.out.println(P +
				" cleaning big thread" + " size: " + bsize);
			// Always removes the head, so bsize passes empty the list.
			for (int hh = 0; hh < bsize; hh++)
			{
				grid = (Grid) bombed.remove(0);
				grid.removeThing(this._fireThing);
				sleep(50);
			}
	}
	private final void sleep(long time)
	{
		try
		{
			Thread.sleep(time);
		}
		catch (Exception e)
		{
		}
	}

	/**
	 * Only x 0..12 and y 0..18 are acted on; outside that, or on blocking terrain, it returns
	 * true, and a null grid returns false.
	 */
	private final boolean attack(ExplodableItem item, int x, int y, TileMap map)
	{
		Grid grid;
		// If outside tilemap, then most probably outside the Dungeon
		if (x >= 0 && y >= 0 && x <= 12 && y <= 18)
		{
			grid = map.getGrid(x, y);
			if (grid == null)
			{
				return false;
			}
			// A terrain is blocking, cannot enter.
			if (grid.getTerrain().getBlocking())
				return true;
			if (_fireThing != null)
			{
				grid.addThing(_fireThing);
				bombed.add(grid);
			}
			else
			{
				System.out.println(P + " No firetile set!" + item._name);
			}						
			
			return attack(grid,_fireThing, item);
		}
		return true;
	}

	/**
	 * Acts only on the first thing that is not the fire item: an Entity is hit, anything else
	 * explodes; returns false when no such thing exists.
	 */
	public boolean attack(Grid grid, ConsumableItem firething, ExplodableItem item)
	{
		Thing thing;
		ArrayList things = grid.getThings();
		if (things == null || things.size()<=0)
			return false;

		for (int ii=0;ii<things.size();ii++)
		{
			thing = (Thing)things.get(ii);
			if (thing != firething )
			{
				if (thing instanceof Entity)
				{
					((Entity)thing).hit(firething);
					return true;
				}
				else if (thing instanceof ExplodableItem)
				{
					System.out.println("1 Calling Explodable explode from BigExploderThread.java " + thing);
					thing.explode();
					return true;
				} 
				else if (thing instanceof Item)
				{
					System.out.println("2 Calling thing explode from BigExploderThread.java " + thing);
					thing.explode();
					return true;
				}
				else
				{
					System.out.println("3 Calling explode from BigExploderThread.java thing: " + thing );
					thing.explode();
					return true;					
				}
			}				
		}			
		return false;		
	}
	public BigExploderThread(ExplodableItem item)
	{
		init();
		_item = item;
		System.out.println(" ctor of BigExploder ");
	}
}
