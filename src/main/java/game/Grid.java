/*
 * Represents one map cell: its coordinates, a terrain and a list of things standing on it. Adding
 * and removing things locks that list. getBlocker and isBlocked say whether the terrain or any
 * thing on the cell blocks entry.
 */
package game;

import java.util.ArrayList;

public class Grid 
{
	public int x;
	public int y;
	
	protected Terrain _terrain;
	ArrayList _things;
		
	public void setTerrain(Terrain oterrain)
	{
		_terrain = oterrain;
	}

	public void addThing(Thing otng)
	{
		// Adding and removing lock the list, which lets the grenade and explosion threads change
		// cells alongside the game loop.
		synchronized(_things)
		{
			_things.add(otng);
		}
	}

	public void removeThing(Thing otng)
	{
		synchronized(_things)
		{
			_things.remove(otng);
		}
	}

	public Terrain getTerrain()
	{
		return _terrain;
	}
	
	public ArrayList getThings()
	{
		// Returns the live list, not a copy. Entity.doEnter copies it before iterating.
		return _things;
	}
	
	public boolean isBlocked()
	{
		if (_terrain.getBlocking())
		{
			return true;
		}else if (getBlocker() != null)
		{
			return true;
		}else
			return false;
	}
	
	/**
	 * Return the first thing blocking this grid, or null
	 */
	public Thing getBlocker()
	{
		Thing o;
		int size = _things.size();
		for (int x=0;x<size;x++)
		{
			o = (Thing) _things.get(x);
			// Null entries are skipped rather than treated as blockers.
			if (o == null)
			{
				continue;
			}
			if (o.getBlocking())
				return o;
		}
		return null;
	}

	
	public boolean contains(Object o)
	{
		return _things.contains(o);
	}

	private final void init()
	{
		_things = new ArrayList();
	}
	
	public String toString()
	{
		return new StringBuffer("Grid: ").append(x).append(',').append(y).toString();
	}
	
	public Grid(int oi,int oj)
	{
		init();
		x = oi;
		y = oj;		
	}
}
