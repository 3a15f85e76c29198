package game;

/**
 * Generic CallBacks
 * Generated CallBacks
 */
public abstract class CallBack
{
	public static final String P = "CallBack"; 

	/**
	 * Passed to executions when a callback is created to match the type.
	 */
	public static final String CREATURECOUNT = "CREATURECOUNT";
	public static final String PLAYERFIRED = "PLAYERFIRED";
	public static final String PLAYERKILLED = "PLAYERKILLED";
	public static final String PLAYERARMED = "PLAYERARMED";
	public static final String PLAYERUNARMED = "PLAYERUNARMED";
	public static final String GAMEWON = "GAMEWON";
	public static final String GAMELOST = "GAMELOST";

	/**
	 * The object on which it is called or registered.
	 */
	protected Thing[] _these;
	
	public abstract boolean called(int param, Object data, Object calldata);
	/**
	 * Registering happens in this constructor, so a subclass instance is live once built, before
	 * its own constructor body has run.
	 */
	public CallBack (String callback, Thing[] these)
	{
		this._these = these;
		MyGame.registerCallBack(callback,these,this);
	}
}
