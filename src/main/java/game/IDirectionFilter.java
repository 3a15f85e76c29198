package game;

/** If allow returns true then Entity can access otherwise access is denied.
 * The grid that calls the allow method is known.
 */ 
public interface IDirectionFilter {
	
	/** Allows Entity t to enter the grid.
	 * @param  t The Thing that wants to enter Grid calling allow method
	 * @return   True if Thing allowed to enter else false */
	public boolean allowEntry (Entity t);

	/** Allows Entity t to exit the grid.
	 * @param  t The Thing that wants to exit Grid calling allow method
	 * @param  direction The direction it wants to move to
	 * @return   True if Thing allowed to exit else false */
	public boolean allowExit (Entity t, int direction);

}
