/*
 * Entity for the controlled character. It counts its own moves and slows itself every 25 of them,
 * and reports arming and death through MyGame's named callbacks. On death it removes itself from
 * MyGame.gameMap and ends the game as lost.
 */
package game;

//***********************************
public class Player extends Entity {
//***********************************

	public static int _totalsteps;
    public int _level;
    public int _exp;
    public int steps; //Used for slowing down the Player for every 25 steps
    
	//======================================================
	public boolean die () {
	//======================================================
		super.die ();
		// The inventory is dropped first and PLAYERKILLED listeners run before the message and
		// sound; endGame(false) comes last and fires GAMELOST.
		_items = null;
		MyGame.triggerCallBack ("PLAYERKILLED",0,null,null);
		p1.setMessage ("Game over");
		MyGame.playSound ("sounds/darklaugh.au");
		System.out.println (_name+" dead (Player.java)");
		MyGame.gameMap.remove ("player");
		MyGame.endGame (false);
    	return true;
	} //die
	
	//======================================================
	protected void useWeapon (Item it) {
	//======================================================
		if (!checkAlive()) return;
		// Any item that is not a Weapon throws ClassCastException here.
		Weapon w = (Weapon)it;
		w.fire (this); 
	} //useWeapon
	
//======================================================
    public String toString  (){
//======================================================
    	return "Player "+_name+" at:"+x()+','+y();
    }	
	
	//======================================================
	public boolean doMove  (int direction){
	//======================================================
		steps++;
		// Counted before super.doMove, so a move the superclass refuses still counts. Each 25th
		// call resets steps and raises _sleepint by 100, so 50 moves add 200.
		_totalsteps++;
		if (steps == 25) { //for slowing down...
			steps = 0;
			_sleepint += 100l;
			p1.setPlayerMessage ("Player is slowing down. Pls eat to gain speed.");
		}			
		return super.doMove (direction);
	} //doMove

	//======================================================
	protected void setArmed (boolean val) {
	//======================================================
		_armed = val;
		if (_armed) {
	        // Listeners get the player as obj1.
	        MyGame.triggerCallBack ("PLAYERARMED",0,this,null);
		} else {
	        MyGame.triggerCallBack ("PLAYERUNARMED",0,this,null);
		}
	} //setArmed
	
	//======================================================
	private final void init() {
	//======================================================
		_level = 1;
		_exp = 1;
		steps=0;
	}
	
	public Player (String pname) {
		super (pname);
		init();
		_armed = false;
		_totalsteps = 0;
		steps=0;
	} //ctor

} //***********
//End of Class Player
//***********
