/*
 * Provides an item that blocks movement and, when it explodes, leaves the grid and runs an
 * explosion algorithm. The algorithm defaults to a DefaultExplodeAlgo built from the fire tile
 * settings. The fire power, range, duration and delay fields are exposed through getters for the
 * algorithm to read.
 */
package game;

public class ExplodableItem extends Item
{
	public int _firePower;
	String _fireTileName;
	public int _range; //range of explosion
	public int _direction;
	public long _duration;
	public long _delay;//wait before executing algo
	int _frames;//number of frames in animation
	public IExplodeAlgo _ealgo;

	public ExplodableItem(String name)
	{
		super(name);
		_fireTileName = "images/dungeon/fire";
		_frames = 2;
		_ealgo = null;
		// Default settings: fire power 2, range 2 cells, 5000 ms duration and 500 ms delay before
		// the algorithm runs.
		_sleepint = 300;
		_firePower = 2;
		setBlocking(true);
		_duration = 5000;
		_range = 2;
		_delay = 500;
	}


	public void setExplodeAlgo(IExplodeAlgo ia)
	{
		_ealgo = ia;
	}

	public long getDelay()
	{
		return _delay;
	}

	public long getDuration()
	{
		return _duration;
	}

	public int getDirection()
	{
		return _direction;
	}

	public int getRange()
	{
		return _range;
	}

	public void setFireTile(String fTileName,int nframes)
	{
		_fireTileName = fTileName;
		_frames = nframes;
	}

	public void setFireTile(String fTileName)
	{
		_fireTileName = fTileName;
		// Setting the tile without a frame count means a single-frame animation.
		_frames = 1;
	}


	public void explode(Entity exploder)
	{
		System.out.println("called explode() of ExplodableItem:" + this + " by:"+exploder);
		doExplode(exploder);
	}

	public void explode()
	{
		System.out.println("called explode() of ExplodableItem:" + this);
		doExplode(null);
	}

	/**
	 * Remove this item from the grid and shoot flames around. I.e, explode.
	 */
	public void doExplode(Entity exploder)
	{
		System.out.println("   called doExplode() of ExplodableItem:" + this + " by:"+exploder);
		Grid g = getGrid();
		// The item leaves its grid before the algorithm runs, so the blast does not find the item
		// in its own cell.
		g.removeThing(this);
		// The default algorithm is created on the first explosion and kept. Fire tile changes made
		// after that first explosion do not reach it.
		if (_ealgo == null)
		{
			DefaultExplodeAlgo dexea = new DefaultExplodeAlgo(this);
			dexea.setFireTile(_fireTileName,_frames);
			setExplodeAlgo(dexea);
		}
		_ealgo.execute();
	} 
	
	public int getFirePower()
	{
		return _firePower;
	}

}
