package game;

/**
 * DragableItem.java This is the class that
 * represents a Dragable Item.
 */
public class DragableItem extends Item
{

	/**
	 * These fields hide Item's _name and _power. toString and any access through a DragableItem
	 * reference use these, and init copies Item's values into them.
	 */
	public String _name;
	public int _power;

	public DropAlgo _dropalgo;
	public DragAlgo _dragalgo;
	
	public void setDropAlgo(DropAlgo algo)
	{
		_dropalgo = algo;
	}
	public DropAlgo getDropAlgo()
	{
		return _dropalgo;
	}
	
	public void setDragAlgo(DragAlgo algo)
	{
		_dragalgo = algo;
	}
	public DragAlgo getDragAlgo()
	{
		return _dragalgo;
	}
	
	public String toString()
	{
		return this._name;
	}
	private final void init()
	{
	  	_dropalgo = null;
	  	_dragalgo = null;
	  	_name = super._name;
	  	_power = super._power;
	}
	
	public DragableItem(String name)
	{
		super(name);
		init();
	}
	
	public DragableItem(String name,int power)
	{
		super(name,power);
		init();
	}
}
