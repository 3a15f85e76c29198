/*
 * Explodes an item by starting a new BigExploderThread with the configured fire tile, by default
 * the dungeon fire image with 2 frames. Each execute call starts a separate thread.
 */
package game;

/**
 * DefaultExplodeAlgo.java 
 */
public class DefaultExplodeAlgo implements IExplodeAlgo
{
public static final String P = "DefaultExplodeAlgo";

	public ExplodableItem _eitem;

	String _fireTileName;
	int _frames;

	public void setFireTile(String tileName,int frames)
	{
		_fireTileName = tileName;
		_frames = frames;
	}

	/**
	 * Creates a BigExploderThread and executes it.
	 */
	public void execute()
	{
		BigExploderThread threda = new BigExploderThread(_eitem);
		threda.setFireTile(_fireTileName,_frames);
		new Thread(threda).start();
	}
	
	private final void init()
	{
		_fireTileName = "images/dungeon/fire";
		_frames = 2;
	}
	public DefaultExplodeAlgo(ExplodableItem ritem)
	{
		init();
		_eitem = ritem;
	}
}
