/*
 * A creature that moves on its own thread using an ordered list of movement algorithms,
 * registering itself and raising the creature count when built. Each step, run uses the first
 * still-valid algorithm, dropping invalid ones that ask to be removed, then sleeps for its
 * interval. The interval falls by 100 each minute while above 200. After three minutes brain rises
 * by one on every step. On death it leaves an explosion item on its cell, which run removes about
 * a second later before ending.
 */
package game;

import java.util.ArrayList;

/**
 * Creature.java Contains the New Games Creatures.
 */

public class Creature extends Entity implements Runnable
{
public ArrayList _algoList;
public IMovementAlgo _malgo;
public int _startint;
public int _brain;
	public boolean _avoidsExplodables;
	public boolean _avoidsConsumables;
	
	  public int _hitPower;

  /**
   * Every algorithm is appended, but only the first one set becomes _malgo here.
   */
  public void setMovementAlgo(IMovementAlgo algo)
  {
	if (_algoList == null)
		_algoList = new ArrayList();

    _algoList.add(algo);
	  
	if (_malgo == null)
          _malgo = algo;
  }

  public void setGameEventListener(boolean yes)
  {
    if (yes)
    {
      this._gameEventListener = new GameEventListener(this);
    }
  }

  public IMovementAlgo getMovementAlgo()
  {
	if (_malgo == null)
	  _malgo = (IMovementAlgo)_algoList.get(0);
    return _malgo;
  }

public  void setBrain(int brain) { _brain = brain; }
public  int getBrain() { return _brain; }

	public void setLocation(int x, int y)
	{
		super.setLocation(x,y);
		// Pixel position at 49 per cell plus one, so cell 2 gives 99.
		_xx = x* 49+1;
		_yy = y * 49+1;
	}
	
	public void setHitPower(int power)
	{
		_hitPower = power;
	}
	public void run()
	{
		long evowhen = System.currentTimeMillis();

		long when = evowhen;

    if (_malgo == null)
    {
      setMovementAlgo(new DefaultMovementAlgo(this));
    }

	try { Thread.sleep(_startint); } catch (Exception e) {} 
	
	    while (!MyGame.gameover)
		{
		if (!checkAlive())
		{
			try { Thread.sleep(1000); } catch (Exception e) {} 
			if (_deadgrid!=null)
				_deadgrid.removeThing(this._bombedThing);
			return;
		}
		
		// List order is priority: the first valid algorithm moves and ends the scan. An invalid
		// one stays unless it asks to be removed, so lower entries still get a turn.
		for (int ii=0;ii<_algoList.size();ii++)
		{
			_malgo = (IMovementAlgo)_algoList.get(ii);			
			if (_malgo.isValid())
			{
				_malgo.determineNextMove();				
				break;
			}
			else
			{
				if (_malgo.removeWhenInvalid())
				{
					// remove the invalid algo.
					System.out.println(this + " Removing algo:"+_malgo);
					_algoList.remove(_malgo);
					_malgo = null;
					ii--;	// as one has been removed.
				}
			}
			
		}
		
		
		try { Thread.sleep(this.getSleepint()); } catch (Exception e) {}
			
			long time = System.currentTimeMillis();

			// Decrease sleepint every one minute.
			if (time - when > 60000)
			{
				if (_sleepint > 200)
					_sleepint = _sleepint -100;
				when = time;
			}
			if (time - evowhen > 180000)
			{
				setBrain(getBrain()+1);
			}
		}
	}
	
	private Grid _deadgrid;
	private ConsumableItem _bombedThing;

	/**
	 * Swaps the creature on its grid for an explosion item of power -1. Grid and item are kept so
	 * run can remove the item once it notices the death.
	 */
	public boolean die()
	{
		super.die();
		_deadgrid = MyGame.getTileMap().getGrid(x(),y());
		_deadgrid.removeThing(this);
		_bombedThing = new ConsumableItem("explosion");		
		_bombedThing.setTile(0, new Tile("images/ground/volcano",1, 1));		
		_bombedThing.setPower(-1); // For hits.
		_bombedThing.setLocation(x(),y());
		_deadgrid.addThing(_bombedThing);

		MyGame.decrementCreatureCount();
		MyGame.unregisterCreature(this);
		return true;
	}
	
	/**
	 * Calls the canEnter algos first, then superclass canEnter.
	 */
	public boolean canEnter(int x, int y)
	{
		if (!_malgo.canEnter(x,y))
			return false;		

		return super.canEnter(x,y);
	}
	
	
  public void setGameEventListener(GameEventListener gel)
  {
    this._gameEventListener = gel;
  }

	public int _xx;
	public int _yy;
	private final void init()
	{
  		_startint = 2000;
		_brain = 0;
		
		_avoidsExplodables = false;
		_avoidsConsumables = false;
		_hitPower = -1;
		
		this._xx = 0;
		this._yy = 0;
  		this._gameEventListener = null;
  		this._deadgrid = null;
  		this._bombedThing = null;
	}
  GameEventListener _gameEventListener;
  public Creature(String name)
  {
    super(name);
	init();
    MyGame.incrementCreatureCount();
    // Register all creatures at the game object.
    MyGame.registerCreature(this);
	  setBlocking(false);
  }
}
