/*
 * Runs a single-frame tile game: main builds the one MyGame, and its playLevel builds a GridPanel
 * for the level, a passability Graph, the player and a repaint thread. Static registries (gameMap,
 * cbMap, listCreature and the creature count) hold shared state. Other game classes reach that
 * state through static helpers such as getTileMap, triggerCallBack and endGame. Key events drive
 * play: arrows move the player with throttling, space fires and warns creatures, and P picks up
 * items. O or N tear the whole level down and call playLevel again.
 */
package game;

import java.applet.Applet;
import java.applet.AudioClip;
import java.awt.Container;
import java.awt.Image;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;
import java.util.Timer;

import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.OverlayLayout;

public class MyGame extends JFrame implements KeyListener {
	
	//--------------------------------------------------
	public class RepaintThread implements Runnable {
	//--------------------------------------------------
	
		long _interval;
		/**
		 * volatile so that the loop sees the flag set by gameOver from the key-event thread
		 * without locking.
		 */
		volatile boolean gameover = false;

        public void run  (){
            // The flag is checked only after each sleep, so stopping can take up to one interval.
            do {
                p1.repaint();
                // Interrupts and other exceptions from sleep are swallowed, so only the flag ends
                // the loop.
                try {Thread.sleep (_interval);} catch (Exception exc){}
            } while (!gameover);
            System.out.println ("Repainter finishing");
        }
		
		public void gameOver () {
			gameover = true;
		}
		
		public RepaintThread (long interval) {
			_interval = interval;
		} //End Ctor
		
	} //End RepaintThread	
	//--------------------------------------------------

	//--------------------------------------------------
	//Static Members 
	//--------------------------------------------------
	public static Timer _timer;

    static Image plrim;
    public static MyGame ot; //THE ONLY OBJECT FOR THIS GAME
    /**
     * Name-to-object registry rebuilt by each playLevel; it holds "p1" and "player", and
     * getTileMap reads "p1" from it.
     */
    public static HashMap gameMap;
    /**
     * Maps an event name to an ArrayList of CallBack objects, kept in registration order.
     */
    public static HashMap cbMap; //Callbacks
    /**
     * Cache of loaded clips keyed by file name, filled by getAudioClip; it is kept across levels.
     */
    public static HashMap audioMap = new HashMap (11);
    public static Random random = new Random ();
    /**
     * Changed by the increment and decrement helpers and reset to 0 by playLevel.
     */
    protected static int _creatureCount;
    public static boolean SILENT = false;
    public static boolean gameover = false;
    public static boolean won = false;
    /**
     * Filled by registerCreature; warnCreature walks it, and the O/N reset marks each entry not
     * alive.
     */
    public static ArrayList listCreature; //to keep track of creature to call by PlayerFired

    protected static int REPAINTRATE = 100; //1/10th of a second; 
	public static Graph _graph;
    /**
     * Cached by getTileMap; set to null whenever p1 changes so the next call reloads the panel
     * from gameMap.
     */
    public static GridPanel static_p1; //used by static getGrid, getTileMap ; hacks!

	public final static String P = "MyGame";
	
	//======================================================
    public static void main (String[] args) {
	//======================================================
    	int level = 1;
    	// The first argument picks the level; a non-numeric value is reported and the level stays
    	// 1.
    	if (args.length > 0) {
    		try {
    			level = Integer.parseInt (args[0]);
		    } catch (Exception exc) {
                System.err.println ("MyGame L EXC:"+exc.toString());
                exc.printStackTrace();
            }
    	}
    	System.out.println("Playing level:"+level);
        // The constructor already sizes and shows the frame and starts the level, so the two calls
        // below repeat that work.
        ot = new MyGame (level); 
    	//Set Frame Preference:
        ot.setSize (1000, 800); 
        ot.setVisible (true);
        //Set additional properties:
        plrim = new ImageIcon ("images/player/cadet_0n.gif").getImage();
    }

//======================================================
    public MyGame (int level) {
//======================================================
    	super ("Shoddy Game");
    	// init resets plr and gamelevel before playLevel sets the real level.
    	init();
        addWindowListener (new BasicWindowMonitor ());
        // The frame itself receives the keys, so it must hold focus.
        addKeyListener (this);
    	playLevel (level);
    }

//======================================================
    public void playLevel (int gamelevel) { //starts game
//======================================================
    	//Set Frame Preference:
        setSize (1000, 800); 
        setVisible (true);
       	// Fresh registries each time, so callbacks, named objects and creatures from the previous
       	// level are not carried over.
       	gameMap = new HashMap ();
       	cbMap = new HashMap ();
       	listCreature = new ArrayList ();
        if (_timer != null) {
        	_timer.cancel();
        	_timer = null;
        }
        _timer = new Timer();
        _creatureCount = 0;
        gameover = false;
        won = false;
        this.gamelevel = gamelevel;
        //Layering 
    	Container cp = getContentPane ();

    	//Create the Grid PAnel:
    	p1 = new GridPanel (gamelevel);
    	// Registered before static_p1 is cleared and getTileMap is used, because the static lookup
    	// reads "p1" from gameMap.
    	gameMap.put ("p1",p1);

        //Layout routine:
        overlay = new OverlayLayout (p1);
        p1.setLayout (overlay);
        //Init Graph:
        initializeGraph();
    	// Cleared after p1 is replaced so that static callers stop using the previous level's
    	// panel.
    	static_p1 = null; //used by static getGrid, getTileMap ; hacks!
        TileMap tm = p1.getTileMap();
        // :: Player Object
        plr = tm.getPlayer(); //Set the Player Object
        // Player.die removes this entry again.
        gameMap.put ("player",plr);
	    //assign panel:
	    cp.add (p1,"Center");
        p1.doLayout();
        //initialize vars:
        lastkey = System.currentTimeMillis ();
    	//start Repainter:
    	repainter = new RepaintThread (REPAINTRATE);
    	(new Thread (repainter)).start();
    	// Runs after the player is registered and the repainter has started.
    	tm.gameStarted();
    	// The frame was disposed by O or N, so it asks for the keys again.
    	requestFocusInWindow ();
     } //End Method playLevel
     
//======================================================
    public static void playSound (String fname) {
//======================================================
    	if (SILENT) return;
    	// getAudioClip caches clips; a file that cannot be found yields null and nothing plays.
    	AudioClip anAu = getAudioClip (fname);
    	if (anAu != null) anAu.play ();
    } //End playSound
	    
//
////    KEY EVENT METHODS STARTS::
//	
//======================================================
   public void keyReleased (KeyEvent ke) {
//======================================================
    	int keycode = ke.getKeyCode();
	switch (keycode) {
            case KeyEvent.VK_SPACE :
	    	// Fires only on release of space, and only while a live player exists; gameover is not
	    	// checked here.
	    	if (plr == null || !plr.checkAlive()) return;
                plr.fire(); //specialized action: player shoots a creature or anything
		// PLAYERFIRED listeners run first, then every registered creature is told through
		// warnCreature.
		triggerCallBack("PLAYERFIRED",0,plr,null);
		warnCreature(plr);
            break;
            default :
            break;
        } //End of SWITCH

	ke.consume();	
    } //End KeyReleased

//======================================================
   public void keyPressed (KeyEvent ke) {
//======================================================
        int keycode = ke.getKeyCode();
        // VK_HOME is 36 and VK_DOWN+1 is 41, so only VK_LEFT, VK_UP, VK_RIGHT and VK_DOWN (37 to
        // 40) pass this test.
        if ((keycode > KeyEvent.VK_HOME) && (keycode < KeyEvent.VK_DOWN+1) ) {
	    	if (plr == null || !plr.checkAlive()) return;
			if (gameover) return;
			// Gives a direction index 0 to 3: left 0, up 1, right 2, down 3.
			int ctr = keycode - KeyEvent.VK_LEFT;
			long cTime = System.currentTimeMillis();
			long diff = cTime-lastkey;
			// Throttle: a press less than getSleepint() ms after the last accepted move is
			// dropped. With 200, presses at 1000 and 1150 accept only the first, and lastkey stays
			// 1000.
			if (diff < plr.getSleepint()) {
	            ke.consume();	
				return;
			}
			lastkey = cTime;
			plr.doMove (ctr);
		} else {
			System.out.println("Key pressed: "+keycode);
			// S mutes sound through SILENT, and the keypad decimal key turns it back on.
			if (keycode == KeyEvent.VK_S) {
				SILENT = true;
				System.out.println ("setting SILENT to:"+SILENT);
			} else if (keycode == KeyEvent.VK_DECIMAL) {
				SILENT = false;
				System.out.println ("setting SILENT to:"+SILENT);
			} else if (keycode == KeyEvent.VK_P) {
				//See if the player is on an Item:
				int xloc=plr.x(); int yloc=plr.y();
				// Only the first thing on the player's cell is considered, and it is taken only if
				// it is an Item; it is then removed from the list that getThings returned.
				Grid gref=p1.getTileMap().getGrid(xloc,yloc);
				ArrayList al = gref.getThings();
				if (al != null && al.size() > 0) {
					Thing th=(Thing)al.get(0);
					System.out.print(al.size()+" Plr Picked up an item on:"+xloc+':'+yloc);
					System.out.println(":"+th+':');
					if (th instanceof Item) {
						plr.pickItem((Item)th);
						al.remove (th);
					}
				}
			} else if (keycode == KeyEvent.VK_O || keycode == KeyEvent.VK_N) {
				// N advances the level and O replays the current one; both run the same teardown.
				if (keycode == KeyEvent.VK_N) gamelevel++;
				System.out.println ("STARTING LEVEL "+gamelevel);
				// The stop flags are set first, so the repaint loop and arrow handling halt before
				// the panel and registries are released.
				gameover = true;
				repainter.gameOver();
				getTileMap().cleanUp();
				GridPanel.setMessage ("AAAARGHH");
				static_p1=null;					
				gameMap.clear();
				gameMap=null;
	        	cbMap.clear ();
	        	cbMap = null;
	        	_graph.cleanUp();
	        	_graph = null;
	        	
	        	// Each tracked creature is marked not alive before the list is dropped.
	        	for (int ctr=0; ctr<listCreature.size();ctr++) {
	        		Creature creature = (Creature) listCreature.get (ctr);
	        		creature._alive = false;
	        	}
				listCreature=null;
				ot.setVisible (false);  
				overlay.invalidateLayout (p1);
				getContentPane ().remove (p1);
				p1=null;
				ot.dispose();
				System.gc();
				try {
					// This pause runs on the AWT event thread that delivered the key, so the frame
					// handles no events during it. After the pause, playLevel rebuilds everything
					// for gamelevel.
					Thread.sleep (2000l); //wait for 2s 
				} catch (Exception exc) {}
				
				playLevel(gamelevel);
			}		
		}
        ke.consume();
    } //End keyPressed

//======================================================
   public void keyTyped (KeyEvent ke) {
//======================================================
        ke.consume ();
    } //End keyTyped

////    KEY EVENT METHODS ENDS::
//
	
    //======================================================
    public static TileMap getTileMap () {
    //======================================================
    	if (static_p1 == null) {
    		// Lazy lookup: the first call after playLevel or the reset reads the panel from
    		// gameMap and caches it.
    		static_p1 = (GridPanel)gameMap.get ("p1");
	    }
    	return static_p1.getTileMap();
    }

    //======================================================
    public static Grid getGrid (Thing th) {
    //======================================================
    	return getTileMap().getGrid (th.x(), th.y ());
    } //End getGrid
    
    //======================================================
    public static void removeFromGrid (Thing th){
    //======================================================
    	getTileMap().getGrid (th.x(), th.y ()).removeThing (th);
    }
    
    //======================================================
    public static Grid getGrid (int xloc,int yloc) {
    //======================================================
    	return getTileMap().getGrid (xloc,yloc);
    } //End getGrid

    //======================================================
    public static void incrementCreatureCount  (){
    //======================================================
    	_creatureCount++;
    } //End incrementCreatureCount
    
    //======================================================
    public static void decrementCreatureCount  (){
    //======================================================
    	_creatureCount--;
    	// CREATURECOUNT listeners get the new count in n, and then the tile map is told. Going
    	// from 1 to 0 passes 0 to both and then requests a GC.
    	triggerCallBack ("CREATURECOUNT",_creatureCount,null,null);
    	getTileMap().creatureCountDecremented(_creatureCount);
    	
    	if (_creatureCount <= 0) {
            System.gc();
    	}
    } //End decrementCreatureCount
    
    //======================================================
    public static void registerCreature  (Creature obj){
    //======================================================
    	synchronized (listCreature) {
    		// Guarded by the list's own lock; warnCreature and the O/N reset read the list by
    		// index.
    		listCreature.add (obj);
    	}
	} //End registerCreature

    //======================================================
    public static void unregisterCreature  (Creature obj){
    //======================================================
    	synchronized (listCreature) {
    		listCreature.remove (obj);
    	}
    }
    
    //======================================================
    public static void warnCreature (Player obj){
    //======================================================
    	int sz=listCreature.size();
    	System.out.println (" warnCreature called:"+sz);
    	for (int ctr=0; ctr<listCreature.size();ctr++) {
    		Creature creature = (Creature) listCreature.get (ctr);
    		// Creatures without a _gameEventListener are skipped.
    		if (creature._gameEventListener != null) {
                creature._gameEventListener.playerFiredEvent(obj);
    		}
    	}
	} //End warnCreature

    public static void setHelpMessage (String message){
    	GridPanel.setHelpMessage(message);
    } //End setHelpMessage

	//======================================================
    // :: C.B. Routines:
	//======================================================
    public static void registerCallBack  (String name, Thing[] tharr, CallBack cb){
	//======================================================
    	ArrayList arrCB = (ArrayList)cbMap.get (name);
    	// The first registration for a name creates its list and later ones append, so the same cb
    	// registered twice is called twice.
    	if (arrCB == null) {
    		arrCB = new ArrayList();
    	}
    	arrCB.add (cb);
    	cbMap.put (name,arrCB);
    }

	//======================================================
    public static void triggerCallBack  (String name,int n, Object obj1,Object obj2){
	//======================================================
    	ArrayList arrCB = (ArrayList)cbMap.get (name);
    	// An event name with no registrations is a no-op.
    	if (arrCB == null) return;
    	// The size is read once, so callbacks registered during dispatch wait for the next
    	// trigger; each callback gets n, obj1 and obj2 unchanged.
    	int sz=arrCB.size();
    	for (int ctr=0; ctr<sz;ctr++) {
    		CallBack cb = (CallBack)arrCB.get (ctr); 
    		cb.called (n,obj1,obj2);
    	}
    }

	//======================================================
    public static void endGame (boolean win){
	//======================================================
    	won = win;
		// gameover is set first, so arrow keys stop moving the player. Then come the message, the
		// GAMEWON or GAMELOST callbacks and the tile-map hook.
		gameover = true;
		if (won) {
			GridPanel.setMessage ("You have won");
			triggerCallBack ("GAMEWON",0,null,null);
			getTileMap().gameWon();
		} else {
			GridPanel.setMessage ("You have lost the game.");
			triggerCallBack ("GAMELOST",0,null,null);
			getTileMap().gameLost();
		}			
	} //EndgGame
	
	//======================================================
    public static AudioClip getAudioClip  (String fname){
	//======================================================
    	AudioClip ad = (AudioClip) audioMap.get (fname);
    	// A cache hit returns at once.
    	if (ad != null) return ad;
        AudioClip anAu = null;
   		// Looks the name up as a class-path resource through Object's class; if that fails, it
   		// falls back to a file: URL relative to the working directory.
   		URL url = new Object().getClass().getResource (fname);
		if (url == null) {
        	try {
        		url = new URL ("file:"+fname);
        		if (url == null) System.out.println (" 2 Not found:"+fname);
				anAu = Applet.newAudioClip (url);
			} catch (Exception exc) {
                System.err.println ("MyGame L EXC:"+exc.toString());
                exc.printStackTrace();
            }
		} else
			anAu = Applet.newAudioClip (url);
		// Only clips that were created are cached, so a name that fails is tried again on every
		// call.
		if (anAu != null) {
    		audioMap.put (fname,anAu);
    		return anAu;
		}
        System.out.println (" Audio file not found:"+fname);
        return null;
	} //End getAudioClip


	//======================================================
    // :: initializeGraph
	//======================================================
	public void initializeGraph () {
		_graph = new Graph (p1);
		// The vertex id for cell (ctr, ctr1) is ctr*Y+ctr1, which is unique per cell; with Y=20,
		// cell (3,5) gets id 65.
		int X=GridPanel.X;
		int Y=GridPanel.Y;
		// First pass: non-blocking cells become vertices and are marked 1, so the second pass can
		// test neighbours.
		int[][] passablemap = new int[X][Y];
		for (int ctr=0;ctr<X;ctr++) {
			for (int ctr1=0;ctr1<Y;ctr1++) {
				boolean b = p1.getTileMap().gridarr[ctr][ctr1].getTerrain().getBlocking();
				if (!b) {
					_graph.addVertex (ctr*Y+ctr1);
					passablemap[ctr][ctr1]=1;
				}
			}
		}
		
		// Second pass: each cell gets an edge to every in-bounds passable orthogonal neighbour,
		// and diagonals are never linked. With Y=20, cell 65 links to 45, 64, 85 and 66 when those
		// are passable.
		for (int ctr=0;ctr<X;ctr++) {
			for (int ctr1=0;ctr1<Y;ctr1++) {
				int id=ctr*Y+ctr1;
				if (ctr-1 > -1 && passablemap[ctr-1][ctr1] == 1) {
					_graph.addEdge (id, (ctr-1)*Y+ctr1);
				}
				if (ctr1-1 > -1 && passablemap[ctr][ctr1-1] == 1) {
					_graph.addEdge (id, ctr*Y+(ctr1-1));
				}
				if (ctr+1 < X && passablemap[ctr+1][ctr1] == 1) {
					_graph.addEdge (id, (ctr+1)*Y+ctr1);
				}
				if (ctr1+1 < Y && passablemap[ctr][ctr1+1] == 1) {
					_graph.addEdge (id, ctr*Y+(ctr1+1));
				}
			}
		}
		passablemap=null;
	} //End initializeGraph
	
	//=============================================
	// :::: NON-Static Members :: 
	//=============================================
    public GridPanel p1;
    /**
     * The O/N reset uses it to invalidate the layout before p1 is removed.
     */
    OverlayLayout overlay;
    public Player  plr;
    public int gamelevel;
    /**
     * Time of the last accepted arrow move, read by the throttle in keyPressed.
     */
    public long lastkey;
    
    /**
     * The current level's repainter; the O/N reset calls gameOver on it.
     */
    RepaintThread repainter;

	private final void init() {
		plr = null;
		gamelevel = 1;
	} //End Invariants

} //======================================================
//End Class MyGame
//======================================================
