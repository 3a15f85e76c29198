package game;

import java.util.ArrayList;

/**
 * A weapon which is thrown in the direction its user faces and
 * explodes where it lands, spreading fire in four directions.
 */
public class Grenade extends Weapon
{
	public static final String P = "Grenade";
	public long _delay;
	public int _throw_range;
	public long _throw_delay;

	public class GrenadeThread implements Runnable
	{
		public static final String P = "GrenadeThread";
		public Grenade _item;
		public Entity _ent;
		public Tile _fireTile;
		public Thing _fireThing;
	
		/**
		 * Sleep for the given milliseconds, ignoring interruptions.
		 */
		private final void sleep(long ms)
		{
			try{Thread.sleep(ms);}catch(Exception e){}
		}

		
		private final boolean throw_blocked(Grenade itm,Entity ent,int x,int y,TileMap tm)
		{
			// A position outside x 0..12 or y 0..18 counts as blocked.
			if (x < 0 || y< 0 || x > 12 || y > 18)
				return true;
			Grid g = tm.getGrid(x,y);
			// A missing grid does not block the throw.
			if (g == null)
				return false;
			Terrain t = g.getTerrain();
			if (t.getBlocking())
			{
				return true;
			}
				
			ArrayList al = g.getThings();
			if (al != null && al.size() > 0)
			{
				for (int i=0;i<al.size();i++)
				{
					Thing o = (Thing) al.get(i);
					// Entities and blocking things stop the flight. Any other thing is only
					// logged, and the loop moves on to the next one.
					if (o instanceof Entity)
					{
						return true;
					}else if (o.getBlocking())
					{
						return true;							
					}
					System.out.println(P+" Not handled throw_blocked of :"+o);
				}
			}
			// The grenade is shown on each open cell for _throw_delay ms, which animates its
			// flight.
			g.addThing(itm);
			try
			{
				Thread.sleep(itm._throw_delay);
			}catch(Exception e)
			{
			}
			g.removeThing(itm);
			return false;
		}

		/**
		 * Attack the gx,gy position in grid.
		 */
		private final boolean attack(Grenade itm,Entity ent,int gx,int gy,TileMap tm)
		{
			if (gx < 0 || gy < 0 || gx > 12 || gy > 18)
				return true;//cant fly beyond SCREEN
			Grid g = tm.getGrid(gx,gy);
			if (g == null)
				return false;//allow hole etc to pass
			
			Terrain t = g.getTerrain();
			if (t.getBlocking())
			{
				return true;
			}
			// Every cell that gets fire is recorded in bombed so that run can take the fire off
			// again at the end.
			if (_fireThing != null)
			{
				g.addThing(_fireThing);
				bombed.add(g);
			}else
			{
				System.out.println(P + "No firetile set!"+_name);
			}
			ArrayList al = g.getThings();
			if (al != null && al.size() > 0)
			{
				for (int i=0;i<al.size();i++)
				{
					Thing o = (Thing) al.get(i);
					// The fire just placed is skipped so that it does not count as a hit.
					if (o == _fireThing)
						continue;
					if (o instanceof Entity)
					{
						((Entity)o).attacked(itm,ent);
					}else if (o instanceof ExplodableItem)
					{
						System.out.println("187 Calling explode from Grenade.java "+o);
						((ExplodableItem)o).explode(ent);
					}else if (o instanceof Weapon)
					{
						o.explode();//the weapon propagates
					}else
					{
						System.out.println(this + " 197 Calling explode from Grenade.java for thing:"+o);
						o.explode();
					}
					// Returns after the first thing other than the fire, so one thing is affected
					// and that arm of the blast stops there.
					return true;
				}
			}
			return false;
		}

		public void run()
		{
			TileMap tm;
			// Without a thrower the grenade keeps its own position and dir stays -1, so it
			// explodes in place.
			int x = x();
			int y = y();
			int dir =-1;
			if (_ent != null)
			{
				x = _ent.x();
				y = _ent.y();
				dir = _ent._dir;
			}
			int ox = x;
			int oy = y;
			int target=0;
			int etx,wtx,sty,nty;
			etx = wtx = sty = nty = 1;
			boolean eHit,wHit,sHit,nHit;
			eHit = wHit = sHit = nHit = false;
			Grid g;
			tm = MyGame.getTileMap();
			g = tm.getGrid(x,y);
			if (dir != -1)
			{
				// step away from the thrower until blocked or out of range
				for (boolean breakme = false; !breakme && _throw_range-- >= 0; breakme = throw_blocked(_item,_ent,x,y,tm))
				{
					ox = x;
					oy = y;
					if (dir == 0)
						x--;
					else if (dir == 1)
						y++;
					else if (dir == 2)
						x++;
					else if (dir == 3)
						y--;
				}
			}else
				g.removeThing(_item);

			//explode at ox,oy
			x = ox;
			y = oy;
			g = tm.getGrid(x,y);
			// Five flashes of 50+30 ms, 400 ms in all, on the landing cell.
			int thrown = 5;
			// Five flashes of 50 + 30 ms, 400 ms in all, on the landing cell.
			while (thrown-- > 0)
			{
				g.addThing(_item);
				sleep(50);
				g.removeThing(_item);
				sleep(30);
			}

			attack(_item,_ent,x,y,tm);

			// Each round extends every open arm by one cell, 10 ms apart. An arm ends when attack
			// reports a hit, and the loop stops once all four have ended. Every arm ends within
			// the 0..12 by 0..18 limits, because out-of-range cells count as hits.
			while (target < 4)
			{
				if (!eHit)
				{
					eHit = attack(_item,_ent,x+etx++,y,tm);
					if (eHit)
					{
						target++;
					}
				}
				if (!wHit)
				{
					wHit = attack(_item,_ent,x-wtx++,y,tm);
					if (wHit)
					{
						target++;
					}
				}
				if (!sHit)
				{
					sHit = attack(_item,_ent,x,y+sty++,tm);
					if (sHit)
					{
						target++;
					}
				}
				if (!nHit)
				{
					nHit = attack(_item,_ent,x,y-nty++,tm);
					if (nHit)
					{
						target++;
					}
				}
				sleep(10);
			}
			sleep(50);
			// The size is taken once because remove(0) shrinks the list on every pass.
			int size = bombed.size();
			Grid gt;
			for (int i=0;i<size;i++)
			{
				gt = (Grid)bombed.remove(0);
				gt.removeThing(_fireThing);
			}
		}

		public GrenadeThread(Grenade oth,Entity oth2)
		{
			_ent = oth2;
			_item = oth;
			_fireTile = _item._fireTile;
			_fireThing = _item._fireThing;
		}
	}
	
	/**
	Throws the grenade in its own thread while uses are left.
	**/
	public void fire(Entity ent)
	{
		// A grenade with no uses left does nothing. Otherwise one use is spent and the throw runs
		// on its own thread.
		if (_uses == 0)
		{
			return;
		}
		_uses--;
		(new Thread(new GrenadeThread(this,ent))).start();
	}

	public void explode()
	{
		System.out.println("Grenade 37 Explode called ");
		// With no thrower the thread finds no direction, so the grenade explodes where it lies.
		fire(null);
	}

	public Grenade(String nm)
	{
		super(nm);
		_uses = 1;
		// The throw is limited first by the 0..12 by 0..18 edges and by blocking cells, well
		// before this range runs out.
		_throw_range = 99;//how far can i fly
		_throw_delay = 100;
		_explodeStrength = 2;
	}
}
