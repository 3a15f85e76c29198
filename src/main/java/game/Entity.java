/*
 * Holds a moving creature's state and moves it one cell at a time across the MyGame grids. The
 * state covers lives capped at MAXLIVES, a sleep interval, movement bounds and carried items.
 * doMove checks bounds, the current terrain's leave rule and the target cell, then updates the
 * position, lets doEnter settle contact with whatever is already there, and clears the old cell.
 * Damage comes in through attacked and hit, which change _lives and call die at zero or below. die
 * empties the items, marks the entity dead and takes it off the grid.
 */
package game;

import java.util.ArrayList;

/**
 * This class represents an entity which is a thing that moves and
 * picks up items, has a direction etc. Normally 
 * a creature like a player, monster etc would be defined using an entity.
 * @see Thing
 */
public class Entity extends Thing
{
	public static final int MAXLIVES = 7;
	public static final long MINSLEEPINT = 0;
	public static final String P = "Entity ";
	public boolean _alive;
	public int _lives;
	public String _name;
	public long _sleepint;
	public long _terrain_sleepint;
	public int _boundx1;
	public int _boundy1;
	public int _boundx2;
	public int _boundy2;
	public String _dyingSound;

	protected boolean _armed;
	public ArrayList _items;
	
	public boolean checkAlive()
	{
		return _alive;
	}
	
	/**
	 * Turns a direction code into a one-cell step and records the facing in _dir. Code 0 gives y-1
	 * and _dir 3, 1 gives x-1 and _dir 0, 2 gives y+1 and _dir 1, and 3 gives x+1 and _dir 2. Any
	 * other code leaves the target on the current cell but still runs every check.
	 */
	public boolean doMove(int _DIR)
	{
		if (!checkAlive())
			return false;
		int tx = x();
		int ty = y();
		int ox = tx;
		int oy = ty;
	
		switch(_DIR)
		{
		case 0:
			ty--;
			_dir=3;
			break;
		case 1:
			tx--;
			_dir=0;
			break;
		case 2:
			ty++;
			_dir=1;
			break;
		case 3:
			tx++;
			_dir=2;
			break;
		default:
			break;
		}
		// A zero upper y bound means setBounds was never given one, so both upper bounds are
		// filled lazily from the TileMap size on the first move.
		if (_boundy2 == 0)
		{
			MyGame.getTileMap();
			_boundx2 = TileMap.X;
			_boundy2 = TileMap.Y;
		}
		// Only the lower bounds are checked here; canEnter rejects targets at or past
		// _boundx2/_boundy2.
		if (tx < _boundx1 || ty < _boundy1)
			return false;
		if (!canLeave(_DIR))//allow variety of terrains like hole,bridge etc
		{
			return false;
		}
		else if (!canEnter(tx,ty))
		{
			return false;
		}
		// The position must be updated before doEnter, which reads the cell and may kill the
		// entity. The old cell is cleared only afterwards, so the entity is briefly listed on both
		// cells.
		x(tx);
		y(ty);
		doEnter(tx,ty);
		MyGame.getGrid(ox,oy).removeThing(this);
		return true;
	}

	protected boolean canEnter(int nx,int ny)
	{
		// Upper bounds are exclusive. With _boundx2 set to 13, x = 12 may be entered and x = 13
		// may not.
		if (nx < _boundx2 && ny < _boundy2)
		{
			Grid g = MyGame.getGrid(nx,ny);
			Terrain t = g.getTerrain();
			if (t.getBlocking(this))
			{
				return false;
			}
			// A blocking thing stops the move but first receives hit(this), so walking into it
			// acts as striking it.
			Thing b = g.getBlocker();
			if (b != null)
			{
				if (this instanceof Player)
				{
					MyGame.playSound("sounds/hit.wav");
				}
				b.hit(this);
				return false;
			}else
			{
				return true;
			}
		}else
		{
			return false;
		}
	}

	protected boolean canLeave(int dir)
	{
		Grid g = getGrid();
		Terrain t = g.getTerrain();
		return t.canLeave(this,dir);
	}

		
	/**
	All this means is that i am in this grid.
	**/
	protected boolean doEnter(int tx,int ty)
	{
		Grid g = MyGame.getGrid(tx,ty);
		Terrain t = g.getTerrain();
		// The terrain's extra delay replaces the previous one, and getSleepint adds it to the
		// entity's own interval.
		_terrain_sleepint = t._sleepint;
		int size;
		ArrayList al = new ArrayList(g.getThings());
		size = al.size();
		// The things are copied before g.addThing(this), so the mover never meets itself, and an
		// item that leaves the grid when picked up does not shift the ones after it.
		if (this instanceof Creature)
		{
			Thing o = null;
			// The loop stops as soon as the mover dies, for example from attacking a Player, so a
			// dead creature picks nothing up.
			for (int x=0;x<size && checkAlive();x++)
			{
				o = (Thing)al.get(x);
				if (o instanceof Player)
				{
					System.out.println(this+" creature walked into Player");
					((Entity)o).attacked((Creature)this);
				}else if (o instanceof Item)
				{
					((Creature)this).pickItem((Item)o);
					((Item)o).onPickup(this,g);
				}

			}
			
		}else if (this instanceof Player)
		{
			Thing o = null;
			for (int x=0;x<al.size() && checkAlive();x++)
			{
				o = (Thing)al.get(x);
				if (o instanceof Creature)
				{
					// A Player stepping onto a Creature takes damage from it, just as a Creature
					// stepping onto a Player damages the Player.
					attacked((Creature)o);
				}else if (o instanceof Item)
				{
					((Player)this).pickItem((Item)o);
					((Item)o).onPickup(this,g);
				}
			}
		}
		// A mover that died here takes nothing more and stays off the grid, as die() left it.
		if (checkAlive())
			g.addThing(this);
		return true;		
	}

	public void attacked(Item i,Entity shooter)
	{
		// Weapon fire power is subtracted. When lives remain, the first carried weapon is made to
		// explode at this entity's position.
		updateLives(-((Weapon)i)._firePower);
		Item o = getFirstItem();
		if (o != null && o instanceof Weapon)
		{
			o.setLocation(x(),y());
			o.explode();
		}
		if (_lives <= 0)
		{
			die();
		}else
			MyGame.playSound("sounds/hit.wav");
	}
		

	public void attacked(Creature attacker)
	{
		System.out.println("Entity "+this+" Attacked by:"+attacker);
		// Adds the attacker's _hitPower as given, so the sign of _hitPower decides whether lives
		// go down.
		updateLives(attacker._hitPower);
		if (_lives <= 0)
		{
			die();
		}else
			MyGame.playSound("sounds/hit.wav");
	}

	public void hit(Item i)
	{
		updateLives(i.getPower());
		// The item's sleep value is subtracted from _sleepint, and updateSleep keeps the result at
		// MINSLEEPINT or above.
		updateSleep(-i.getSleepint());
		if (_lives <= 0)
		{
			die();
		}
	}

	public boolean die()
	{
		_lives = 0;
		// Nulling _items makes getFirstItem and useWeapon return early for a dead entity. pickItem
		// and dropItem do not check for null.
		_items = null;
		_alive = false;
		if (_dyingSound != null)
			MyGame.playSound(_dyingSound);
		MyGame.removeFromGrid(this);
		return true;
	}

	protected void updateLives(int plusminus_lives)
	{
		_lives = _lives + plusminus_lives;
		// Only the upper end is clamped: 6 lives plus 3 gives 7, while negative totals stay as
		// they are so that callers can test for <= 0.
		if (_lives > MAXLIVES)
			_lives = MAXLIVES;
		return;
	}

	protected void updateSleep(long plusminus_sleep)
	{
		_sleepint = _sleepint + plusminus_sleep;
		// With _sleepint at 200 and a change of -500, the total is -300, which is clamped to 0.
		if (_sleepint < MINSLEEPINT)
			_sleepint = MINSLEEPINT;
	}

	
	public void setBounds(int x1,int y1,int x2,int y2)
	{
		_boundx1 = x1;
		_boundy1 = y1;
		_boundx2 = x2;
		_boundy2 = y2;		
	}
	
	public long getSleepint()
	{
		// The effective delay is the entity's interval plus the terrain's: 1000 + 300 = 1300.
		return _sleepint+_terrain_sleepint;
	}
	
	/**
	 * Initial field values shared by the constructors.
	 */
	private final void init()
	{
		_alive = true;
		_lives = 1;
		_sleepint = 1000;
		_terrain_sleepint=0;
		_boundx1 = 0;
		_boundy1 = 0;
		// Zero upper bounds are replaced with the TileMap size on the first doMove.
		_boundx2 = 0;
		_boundy2 = 0;
		_dyingSound = "sounds/aaugh.au";
		_items = new ArrayList(1);
	}

	public Entity(String name)
	{
		init();
		_name = name;
	}

	public Item getFirstItem()
	{
		if (_items == null || _items.size() == 0)
			return null;
		return (Item)_items.get(0);
	}
	
	public String toString() 
	{
		return _name+'('+x()+','+y()+')';
	}


	public boolean pickItem(Item ni)
	{
		if (ni instanceof Weapon)
		{
			// Only weapons are kept in _items, which is why useWeapon can cast the first element
			// to Weapon. Consumables are used up at once and never stored.
			_items.add(ni);
			setArmed(true);
			System.out.println(ni + " has "+ ((Weapon)ni)._uses + " bullets.");
		}else if (ni instanceof ConsumableItem)
		{
			((ConsumableItem)ni).consume(this);
		}
		return true;
	}
	
	public boolean dropItem(Item oi)
	{
		_items.remove(oi);
		// Clears the armed flag even when other weapons are still held.
		setArmed(false);
		return true;
	}

	protected void useWeapon()
	{
		if (_items == null || _items.size() == 0)
			return;
		if (!checkAlive())
			return;
		// Only the first weapon is fired. Once its uses reach zero it is dropped, and the next one
		// moves to index 0.
		Weapon w = (Weapon) _items.get(0);
		w.fire(this);
		if (w._uses == 0) 
		{
			dropItem(w);
		}
	}

	public void fire()
	{
		useWeapon();
	}

	public ArrayList getItems()
	{
		return _items;
	}

	public boolean isArmed()
	{
		return _armed;
	}

	protected void setArmed(boolean armed)
	{
		_armed = armed;
	}
	
}
