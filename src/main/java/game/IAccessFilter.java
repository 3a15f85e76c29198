package game;

/** If allow returns true then Thing can access otherwise access is denied.
 * The grid that calls the allow method is known.
 */ 
public interface IAccessFilter {
	
	/** Allows Thing t to enter the grid.
	 * @param  t The Thing that wants to enter Grid calling allow method
	 * @return   True if Thing allowed to enter else false */
	public boolean allow (Entity t);

}
