/*
 * Holds an item's name, power and sleep interval; onPickup takes it off its grid, then fires the
 * "<name>-PICKED" callback with the picking entity.
 */
package game;

/**
 * Items that can be acquired by Entity
 */
public class Item extends Thing
{
	public String _name;
	public int _power;
	public long _sleepint;
	
	public void setPower(int power)
	{
		_power = power;
	}
	
	public int getPower()
	{
		return (_power);
	}
	
	public void setSleepint(long sleepint)
	{
		_sleepint = sleepint;
	}
	
	public long getSleepint()
	{
		return (_sleepint);
	}
	
	public void onPickup(Entity e, Grid grid)
	{
		grid.removeThing(this);
		MyGame.triggerCallBack(_name+"-PICKED", 0, this, e); // after removing from grid
	}
	
	public String toString()
	{
		return _name;
	}
	
	private final void initFields()
	{
		_sleepint = 0;
	}
	
	/**
	 * Power defaults to 1 unless the two-argument constructor supplies it.
	 */
	public Item(String name)
	{
		initFields();
		_name = name;
		_power = 1;
	}
	
	public Item(String name, int power)
	{
		initFields();
		_name = name;
		_power = power;
	}
}
