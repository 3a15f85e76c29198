/*
 * Provides a consumable item that removes itself from the game grid after a fixed lifetime, using
 * the shared MyGame timer.
 */
package game;

import java.util.TimerTask;

public class ExpirableItem extends ConsumableItem
{
	public long _life;
	
	public ExpirableItem(String nm)
	{
		// The default lifetime is 60 * 1000 = 60000 ms.
		this(nm,60 * 1000);
	}
	
	public ExpirableItem(String nm,long life)
	{
		super(nm);
		_life = life;
		TimerTask tt = getTimerTask();
		// The timer starts when the item is constructed, not when it is placed or picked up.
		MyGame._timer.schedule(tt,_life);
	}
	
	/**
	 * Does nothing, so picking this item up takes no further action.
	 */
	public void onPickup(Entity src,Grid g)
	{
	}
	
	public TimerTask getTimerTask()
	{
		return new RemoveTask(this,this);
	}
	
	static class RemoveTask extends TimerTask 
	{
		ExpirableItem _item;
		public void run()
		{
			MyGame.removeFromGrid(_item);
		}
		public RemoveTask(ExpirableItem owner,ExpirableItem item)
		{
			_item = item;
		}
	}
}
