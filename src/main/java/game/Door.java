package game;

import java.util.Date;
import java.util.TimerTask;

/**
 * Class Door
 * Can be closed or open.
 */
public class Door extends Item
{
public static final String P = "Door";

	public long _open_life;
	public long _shut_life; 		
	public boolean _open;
  
	public String opening_sound;   	
	public String closing_sound;
	
	public void setUnBlockedTile(String image)
	{
		setTile(1,image);
	}
  
	/**
	* This gets called when the open or closed state of the Door changes.
    * TimerTask is set to block or open the Door depending on the current
    * state.
	*/
	public void setBlocking(boolean block)
	{
		// Closing plays the closing sound, blocks the caller for 500 ms, then plays a hit sound.
		// Pose 0 is closed and pose 1 is open.
		super.setBlocking(block);
		if (block) // closed
		{ 
			if ( closing_sound != null )
			{ 
				MyGame.playSound(closing_sound);
				try
				{
					Thread.sleep(500);
				}
				catch (Exception e)
				{
					System.err.println(P+" L EXC:"+e.toString());
					e.printStackTrace();
				}							
				
				MyGame.playSound("sounds/hit.wav");
			}
			setPose(0);
			if (_shut_life > 0)
			{
				// A positive life schedules the opposite state: a closed door reopens after
				// _shut_life ms, and an open one closes after _open_life ms. With both positive it
				// keeps toggling; -1 turns this off.
				TimerTask ask = getTimerTask(false);
				MyGame._timer.schedule(ask, _shut_life);
			}
		}
		else //open
		{
			setPose(1);
			if (opening_sound != null)
				MyGame.playSound(opening_sound);
			if (_open_life > 0)
			{
				TimerTask ask = getTimerTask(true);
				MyGame._timer.schedule(ask, _open_life);
			}
		}
	}// end setBlocking
 	
	/**
    * Alerts for Key using door.
	*/
	public void onPickup(Entity Player, Grid onwhich)
	{
		// Fires the callback named after the door plus -PICKED, with param 0, the door and the
		// picker.
		MyGame.triggerCallBack(_name + "-PICKED", 0, this, Player);			
	}

	/**
	 * Doors don't explode, especially, with just one slam ! (such a wimp!).
	 */
	public void explode()
	{
		System.out.println("Door: Why did you shoot me!");
		MyGame.setHelpMessage("AAAAH ! Why did you shoot the door!");
		// Shooting closes the door, which may schedule a reopen.
		this.setBlocking(true);
	}

	public TimerTask getTimerTask(boolean open)
	{
		return new BlockTask(this,this,open);
	}
	private final void init()
	{
  		_open_life = -1;
		_shut_life = -1;
		opening_sound = "sounds/creaky-1.au";
		closing_sound = "sounds/creaky-1.au";
	}
  
	static class BlockTask extends TimerTask 
	{
		Door _item;
		boolean _shut;
  			
		public void run()
		{
			// After the game is won, the scheduled state change is skipped.
			if (MyGame.won) return;
			System.out.println(
	          "Blocking door again. Now you have lost the game ! what a shame. " + new Date());	
			_item.setBlocking(_shut);
		}

		public BlockTask(Door parent,Door item, boolean block)
		{
			_item = item;
			_shut = block;
		}
	}
  
	public Door(String name)
	{
		super(name);
		init();
		setTile(0,new Tile("images/door/door_oak_closed", 1,1));
		setUnBlockedTile("images/door/door_oak_open");
		setPower(0);
	}
}
