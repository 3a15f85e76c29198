/*
 * Callback given the entity dropping a DragableItem and that item.
 */
package game;

public interface DropAlgo
{
public static final String P = "DropAlgo";

	public void doDrop(Entity who,DragableItem item);

}
