/*
 * An item an entity can consume: consume runs the optional ConsumeAlgo and hits the entity with
 * this item. It then plays the positive sound if power is above zero or the negative one if below;
 * zero plays nothing.
 */
package game;

/**
 * ConsumableItem.java 
 * Can be consumed by creatures and the player.
 */
public class ConsumableItem extends Item
{
	
	public ConsumeAlgo _calgo;
	public String _swallow_sound_positive;
	public String _swallow_sound_negative;

	public void setConsumeAlgo(ConsumeAlgo algo)
	{
		_calgo = algo;
	}

	public void consume(Entity entity)
	{
		if (_calgo != null)
			_calgo.execute(this,entity);
		entity.hit(this);
		if (_power > 0)
		{
			if (_swallow_sound_positive != null)
				MyGame.playSound(_swallow_sound_positive);
		}
		else if (_power < 0)
		{
			if (_swallow_sound_negative!= null)
				MyGame.playSound(_swallow_sound_negative);
		}
	}
	
	private final void init()
	{
		_calgo = null;
		_swallow_sound_positive = "sounds/drip.au";
		_swallow_sound_negative = "sounds/aaugh.au";
	}
	
	public ConsumableItem(String name)
	{
		super(name);		
		init();
	}
}
