package game;

/**
 * Something that explodes. Delay, duration, direction and range describe the blast, and a range of
 * 1 reaches only direct neighbours.
 */
public interface IExplodable {
	/** Make the Entity explode!
	 * @param  e The Entity occupying grid that now has to explode
	 */
	public void doExplode (Entity e);
	
	/**
	 * Entity at batman _xLoc, _yLoc is hit by this object
	 * @param batman is the Entity hit by this object
	 */
	public void hit (Entity batman);

	/**
	 * Time between explosions in msecs
	 */
	public long getDelay();
	/**
	 * Time for which explosion from this object is to last
	 */
	public long getDuration();
	
	/**
	 * Explosions are typically two-dimensional -- recognize direction
	 * These matter really not for one-dimensional Thing that explodes
	 */
	public int getDirection();
	/**
	 * 1 by 1 explosion will propagate to neighbours set range at 1
	 */
	public int getRange();
	/**
	 * Image name for the explosion
	 * @return      Image file path
	 */
	public String getExplodeImage();
}
