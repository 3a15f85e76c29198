/*
 * Callback given the entity dragging a DragableItem and that item.
 */
package game;

public interface DragAlgo
{
public static final String P = "DragAlgo";

	public void doDrag(Entity who,DragableItem item);

}
