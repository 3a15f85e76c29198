package game;

import java.util.ArrayList;

/**
 * DefaultMovementAlgo.java 
 * Tracks the player when the creature has brains, otherwise
 * moves towards it when seen or wanders around.
 */
public class DefaultMovementAlgo implements IMovementAlgo
{
public static final String P = "DefaultMovementAlgo";

    public Creature _creature;
    public int _dir;

    Player plr;
	/**
	 * Order of moves: path tracking when the creature has a brain, then chasing a player in line,
	 * then keeping direction, then a random try, then each direction in turn.
	 */
	public void determineNextMove()
	{
		if (plr == null)
		{
			plr = (Player)MyGame.gameMap.get("player");
		}

		if (plr != null)
		{
			if (_creature.getBrain() > 0)
			{
			   // With a brain, the turn ends here whether or not a step was made. Only an
			   // exception falls through to the other moves.
			   try
			   {
				if ( trackMovement(plr, _creature) )
				{
				   return; 
				}
				return;
			   }
			   catch (Exception e)
			   {
				System.err.println(P+" L EXC:"+e.toString());
				e.printStackTrace();
			   }
			}

			if (move_if_seen(plr, _creature))
				return; 
		}
    
		// if there is no player, or if I didnt see it, continue the same way
		if ( _creature.doMove(_dir) )
			return; 
      
		if (random_movement(plr, _creature)) return;

		if (try_each_direction(plr, _creature)) return;

		System.out.println(_creature + ": I seem stuck! (determineNextMove) " +P);
	}

	// try every direction until I can walk somewhere
	public boolean try_each_direction(Player plr, Creature creature)
	{
		// north =0, east=1, south=2, west = 3;
		if ( creature.doMove(0) )
		{
			_dir = 0; return true; 
		} else

		if ( creature.doMove(1) ) { 
		_dir = 1; return true; } else

		if ( creature.doMove(2) ) { 
		_dir = 2; return true; } else

		if ( creature.doMove(3) ) { 
		_dir = 3; return true; } else
      
		return false; 
	}
  
  /** 
   * Tracks a player moving or something if brains are there.
   */
	 public boolean trackMovement(Player plh, Creature creature)
	{
		return trackMovement(plh.x(),plh.y(),creature);
	}
  
	 /**
	  * A search result of -1 means no step. Otherwise the coordinates at that index pick the
	  * direction, vertical difference first. Being on the same square returns false.
	  */
	 public boolean trackMovement(int plhx, int plhy, Creature creature)
	{
		int retval = MyGame._graph.search(plhx, plhy, creature.x(), creature.y());
    	
		if ( retval > -1 )
		{
			int xxx = MyGame._graph.getX(retval);
			int yyy = MyGame._graph.getY(retval);
      
			if (yyy > creature.y()) 	_dir = 2; 
			else if (yyy < creature.y()) _dir = 0; 
			else if (xxx > creature.x() ) _dir = 3; 
			else if (xxx < creature.x() ) _dir = 1; 
			else
			{
				System.out.println(creature + " has reached player using track " + plr);  
				return false; 
			}
    	
	      	// To prevent self suicide
	    
			if (creature._avoidsExplodables)
			{
				// Only checked when the creature avoids explodables. The harmful-consumable check
				// is nested inside, so _avoidsConsumables alone has no effect. _dir is already
				// changed when the step is refused.
				ArrayList things = MyGame.getGrid(xxx,yyy).getThings();
				for (int ii=0;ii<things.size();ii++)
				{
					Thing thing = (Thing)things.get(ii);
					if (thing instanceof ExplodableItem)
					{
						return false;
					}
					else if (creature._avoidsConsumables)
					{
						if (thing instanceof ConsumableItem &&
							((ConsumableItem)thing)._power < 0)
						{
							return false;
						}
					}
				}				
			}
			
		
			if ( creature.doMove(_dir) ) 
			{
				return true; 
			}
		}
		return false;
	}

	 public boolean move_if_seen(Player plh, Creature creature)
	{
		boolean retval = false; 
		int dir;
		dir =  _dir ;
  
		// Same column or same row counts as seen. Direction 2 raises y, 0 lowers it, 3 raises x
		// and 1 lowers it, as in is_path_clear.
		if ( plh.x() == creature.x() ) 
		{
			retval = true;
			if ( plh.y() > creature.y() ) 
				dir = 2; //south
			else
				dir = 0;
		} else if( plh.y() == creature.y() ) 
		{
			retval = true;
			if ( plh.x() > creature.x() )
				dir = 3; //west
			else
				dir = 1;
		}
		if ( retval )
		{
			retval = is_path_clear(plh, creature, dir);
			if (retval) 
			{
				_dir = dir;
				retval = creature.doMove(dir);
			}
		}
  		return retval; 
	}
  
	/**
	 * Steps from the creature toward the player in dir. Reaching the player gives true; a negative
	 * coordinate or a square it cannot enter gives false. Standing on the player's square gives
	 * false.
	 */
	public boolean is_path_clear (Entity plr, Entity mon, int dir) 
	{
		boolean ret = false;
		int x, y, p_x, p_y;
  
		x = mon.x();
		y = mon.y();
		p_x = plr.x();
		p_y = plr.y();

		while (true)
		{
			// Reached the player with every step clear.
			if ( p_x == x && p_y == y )
			{
				break;
			}
			// Move m to the player
			switch (dir)
			{
				case 0:
					y--; //north
					break; 
				case 1:
					x--; //east
					break; 
				case 2:
					y++; //south
					break; 
				case 3:
					x++; //west
					break;
			}
			
			if (x < 0 || y < 0 )
			{
				ret = false;
				break;
			}
		  
			ret = mon.canEnter(x, y);
			if (!ret) 
				break;
		}//while
		return ret; 
	}//is_path_clear


	/**
	 * One random direction is tried. It becomes _dir only if the move succeeds.
	 */
	public boolean random_movement(Player plr, Creature creature)
	{
		int xx = MyGame.random.nextInt(4);
		// remember 0 is north and 1 is east and 2 is south and 3 is west
  	  
		if ( creature.doMove(xx) )
		{
			_dir = xx;
			return true; 
		} 
		return false; 
	}
  
/**
 * Tracks the player, if the monster and player are within range of each other
 * @param range
 */
	public boolean track_if_close(Player plh, Creature creature, int range)
	{
		// Range is per axis, so range 3 covers a 7 by 7 square. Outside it, or if tracking fails,
		// falls back to the line-of-sight chase.
		boolean retval = false; 
  
		int ax, ay, lx, ly;
		ax = plh.x();
		ay = plh.y();
		lx = creature.x();
		ly = creature.y();
    
		if ( Math.abs(ax - lx) <= range && Math.abs(ay - ly) <= range )
			retval = trackMovement(plh, creature);
      
		if ( retval ) 
			return true; 
		else if (move_if_seen(plh, creature) == true) 
			return true; 
    
		return false; 
	}
	
	 
	/**
	 * Always valid and never removed, so it is picked whenever the list reaches it.
	 */
	public boolean isValid()
	{
		return true;
	}

	public boolean removeWhenInvalid()
	{
		return false;
	}
	
	public boolean canEnter(int x, int y)
	{
		return true;
	}
	
	private final void init()
	{
		this._dir = 0;
	}
	
	public DefaultMovementAlgo(Creature creature)
	{
		init();
		this._creature = creature;
		// May still be null here; determineNextMove looks the player up again.
		plr = (Player)MyGame.gameMap.get("player");
	}
}
