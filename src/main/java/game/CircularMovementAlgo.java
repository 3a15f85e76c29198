package game;

import java.util.ArrayList;

/**
 * CircularMovementAlgo.java
 * Makes the creature move around a particular object.
 */
public class CircularMovementAlgo implements IMovementAlgo
{
public static final String P = "CircularMovementAlgo";

	public Creature _creature;
	public int _dir;

	public Thing _protectObj;
	public Grid _protectGrid;
	private boolean first;

	/* Extremely naive implementation !!
	 * Tries the next direction; when blocked, turns the base
	 * direction back one step and tries again. */
	public void determineNextMove()
	{
		// The first move keeps the given direction. Later moves try to turn one step, wrapping 3
		// to 0.
		if (first)
		{
			_creature.doMove(_dir);
			first = false;
			return;
		}

		int ccdir;
		int tries = 0;
		// When the turn is blocked, the base direction steps back one (0 wraps to 3) and the turn
		// is retried. The loop ends once a move succeeds, or when all four directions are refused:
		// then _dir is back where it was and the creature stays put this turn.
		while (true)
		{			
			if (_dir + 1 == 4)
			{
				ccdir = 0;
			} 
			else
				ccdir = _dir + 1;
			if (_creature.doMove(ccdir))
				break;
			else
			{
				if (_dir-1 == -1)
					_dir = 3;
				else
					_dir--;
				if (++tries == 4)
					return;
			}
		}
		
		// _dir becomes the direction just moved. From 3, a successful turn leaves it at 0.
		if (_dir + 1 == 4)
		{
			_dir = 0;
		}
		else 
			_dir = _dir + 1;

	}

	/**
	 * With no protected grid the algo stays valid; otherwise it is valid only while the object is
	 * still there. Creature then drops it, since removeWhenInvalid is true.
	 */
	public boolean isValid()
	{
		if (_protectGrid == null)
			return true;
		
		boolean base = false;

		if (_protectObj != null)
		{
			if (_protectGrid.contains(_protectObj))
				base=true;
		}

		return base;
	}

	public boolean removeWhenInvalid()
	{
		return true;
	}

	public boolean canEnter(int x, int y)
	{
		return true;
	}
	
	// Protect this object.
	public void protect(Thing obj)
	{
		this._protectObj = obj;
		_protectGrid = MyGame.getGrid(obj);
		
	}
	
	/**
	 * Guards the first thing in that grid. An empty grid leaves nothing to guard, and the algo
	 * stays valid.
	 */
	public void protect(int x, int y)
	{
		
		_protectGrid = MyGame.getGrid(x,y);
		ArrayList things = _protectGrid.getThings();
		if (things == null || things.size() == 0)
			{				
				System.err.println(P + " No Object in :"+x+","+y );
				_protectGrid = null;
				return;
		}

		_protectObj = (Thing)things.get(0);
		if (_protectObj == null)
		{
			_protectGrid = null;
			System.err.println(P + " Still No Object in :"+x+","+y );				
		}
		System.out.println(this._creature + " Protecting " + _protectObj + " in " +x+","+y);
		
	}
	private final void init()
	{
		_protectObj = null;
		_protectGrid = null;
		first = true;
	}
	
	
	public CircularMovementAlgo(Creature creature,int dir)
	{
		init();
		_creature = creature;
		_dir = dir;
	}
}
