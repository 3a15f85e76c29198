package game;

/**
 * Explosion strategy. execute takes no arguments, so its state is set beforehand.
 */
public interface IExplodeAlgo {
	public static final String P = "ExplodeAlgo";

	/**
	 * Explode as per algorithm
	 */
	public void execute();
}
