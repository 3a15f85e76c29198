/*
 * A blocking item with power 0 that removes itself from the grid when exploded.
 */
package game;

public class Boulder extends Item
{
public static final String P = "Boulder";  public void explode()
	{
		System.out.println("Boulder remove from grid");
		MyGame.removeFromGrid(this);
	}
  
	public Boulder(String name)
	{
		super(name,0);
		setBlocking(true);
	}
}
