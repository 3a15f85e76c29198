package game;

/**
 * Movement strategy for a creature, asked for its next step before each frame.
 */
public interface IMovementAlgo {

	/**
	 * To be called before the frame is painted to determine the next move
	 */
	public void determineNextMove ();
	
	/**
	 * For a particular algorithm is the target valid then true else false
	 */
	public boolean isValid();
	
	/**
	 * Is this item disposable with algo or not?
	 */
	public boolean removeWhenInvalid();
	
	/**
	 * check if cell in direction xx, yy is unsecured for this object
	 */
	public boolean canEnter(int xx, int yy);
}
