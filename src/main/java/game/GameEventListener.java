/*
 * Makes a creature step out of the line of a player who fires. When they share an x or a y, the
 * creature tries one step across that line and falls back to the opposite step if the first move
 * is refused.
 */
package game;

public class GameEventListener
{
	public static final String P = "GameEventListener";
	Creature _cre;
	
	public void playerFiredEvent(Player p)
	{
		System.out.println("Crea:" + _cre.x()+':'+_cre.y()+' '+ p.x() +':'+ p.y());
		// Same x: step along x with direction 1 (x-1), or else 3 (x+1). Same y: step along y with
		// direction 0 (y-1), or else 2 (y+1).
		if (p.x() == _cre.x())
		{
			System.out.println(_cre + " tried to evade x");
			if (!_cre.doMove(1))
			{
				_cre.doMove(3);
			}
		}else if (p.y() == _cre.y())
		{
			System.out.println(_cre + " tried to evade y");
			if (!_cre.doMove(0))
			{
				_cre.doMove(2);				
			}
		}else
			System.out.println("playerFiredEvent: no go");
	}
	
	public GameEventListener(Creature c)
	{
		_cre = c;
	}

}
