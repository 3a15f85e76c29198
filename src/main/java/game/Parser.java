/*
 * Translates a level description file into the Java source of a TileMap subclass, printed to
 * standard output. The constructor reads the file line by line, switching between TEXT, OVERRIDES
 * and GRID sections. It records OBJ entries that map a character to a "~"-separated object
 * description. Grid cells go to outputTerrain or output, which append generated statements to
 * separate buffers for terrain, items, field declarations, overrides and thread starts. After the
 * input ends, the constructor prints X, Y and the grid allocation, then the buffers in a fixed
 * order.
 */
package game;

import java.io.BufferedReader;
import java.io.FileReader;
import java.util.HashMap;

//***********************************
public class Parser {
//***********************************
	
	public static final String sepa = "~";
	public static final String endtext = "/* ****** \n public void gameWon (){} \n"
									+"public void gameLost (){} \n"
									+" public void gameStarted (){} \n"
									+" ********* */";
	public static final String P = "Parser";
	int ctr;
	/**
	 * Static, so the name counters are shared by every Parser made in one run.
	 */
	static HashMap names = new HashMap ();
	StringBuffer terrStr; //holds the string used to OUTPUT TERRAIN
	StringBuffer itemStr; //holds the string used to OUTPUT FOR ALL OTHERS: creates an Object explicitly used by other objects
	StringBuffer initStr; //holds the string used to INITIALIZE ALL OBJECTS: MAINLY USING DECLARATIONS
	StringBuffer overrides; //holds arbit methods
	StringBuffer threadStr; //holds the string used to START ALL THREADS
	
//======================================================
	public static void main (String[] argarr) {
//======================================================

		String filename = argarr[0];
	    // The first argument is the level file; all generated text goes to System.out.
	    try {
            BufferedReader in = new BufferedReader (new FileReader (filename));
            new Parser (in);
            in.close();
        } catch (Exception exc) {
            System.err.println ("Parser L EXC:"+exc.toString());
            exc.printStackTrace();
        }
	} //End main
		
//======================================================
	public void output (String line,int x,int y) {
//======================================================
		String[] tokarr = line.split (sepa);
		String classname = tokarr[0];
		String varname = null;
		
		boolean bTerrain = false;		
		
		// Terrain keeps its name unchanged and only declares and tiles a local in terrStr; it gets
		// no location or grid entry here.
		if (classname.equals("Terrain")) {
			bTerrain=true; //for altering the strings useed for Output
			//Set the appropriate terrain Strings:
			varname = tokarr[1];
			//Initconstruct:
			terrStr.append (classname+' '+varname+"= new "+classname+"(\""+varname+"\");").append ('\n');
			//For the Terrain: we must use SetTerrain:
			terrStr.append (varname+".setTile(0,new Tile(\""+tokarr[2]+"\",1,1));").append ('\n');
		} else {
			// formatVar makes repeated names distinct, so each grid occurrence gets its own
			// variable.
			varname = formatVar (tokarr[1]);
			itemStr.append ('\n');
			//Initconstruct:
			if (!classname.equals("Player")) {
				// Player gets no field declaration; every other object is declared as a null field
				// and assigned in the constructor body.
				initStr.append (classname+' '+varname+" = null ;").append ('\n');
			}
			itemStr.append (" "+varname+"= new "+classname+"(\""+varname+"\");").append ('\n');
			//Set the Tile:
			if (tokarr[2].indexOf (",") == -1) {
				itemStr.append (varname+".setTile(0,new Tile(\""+tokarr[2]+"\",1,1));").append ('\n');
			} else {
				String[] arr=tokarr[2].split (",");
				itemStr.append (varname+".setTile("+arr[0]+",new Tile("+arr[1]+","+arr[2]+","+arr[3]+"));").append ('\n');
			}
			itemStr.append (varname+".setLocation("+x+','+y+");").append ('\n');
			itemStr.append ("addToGrid("+varname+");").append ('\n');
		}
		
		// A property starting with '_' is copied as a field assignment, so "_hp=5" on rat gives
		// rat._hp=5;. "map" registers the object in MyGame.gameMap under its variable name. Any
		// other "Name=value" becomes a setter, so "Speed=3" gives rat.setSpeed(3);.
		for (int ctr=3;ctr<tokarr.length;ctr++) {
			String[] prop = tokarr[ctr].split("=");
			if (prop[0].charAt(0) == '_') { //output the assignment as is
				if (bTerrain) {
					terrStr.append(varname+'.'+tokarr[ctr]+';').append("\n");
				} else {
					itemStr.append(varname+'.'+tokarr[ctr]+';').append("\n");
				}
			} else if (prop[0].equals("map")) {
				itemStr.append ("MyGame.gameMap.put(\""+varname+"\","+varname+");").append("\n");
		    } else {
				 if (bTerrain) {
					terrStr.append(varname+".set"+prop[0]+'('+prop[1]+");").append("\n");
				 } else {
					itemStr.append(varname+".set"+prop[0]+'('+prop[1]+");").append("\n");
				 }
		     }
		} //End for	
		// Each Creature gets a Thread built from it, started only after all objects exist.
		if (classname.equals("Creature")) {
			threadStr.append("Thread t_"+varname+" = new Thread("+varname+");").append("\n");
			threadStr.append("t_"+varname+".start();").append("\n");
		}
	} //End output	
	
//======================================================
	public void outputTerrain (String line,int x,int y) {
//======================================================
		
		String[] tokarr = line.split (sepa);
		// Each terrain cell becomes drawOne(x,y,name); on the current row of terrStr, where name
		// is the description's second field.
		String addStatement = "drawOne";
		terrStr.append (addStatement+'('+x+','+y+','+tokarr[1]+"); ");
	} //End Output
	//======================================================
	// String handling routines
	//======================================================
	//======================================================
	public String formatVar (String s){
	//======================================================
		Integer intval = (Integer)names.get (s);
		// The first use of a name returns it unchanged and stores 0; later uses return the name
		// plus the incremented count, so "rat", "rat1", "rat2".
		if (intval == null) {
			names.put (s,new Integer (0));
			return s;
		}
		int n = intval.intValue();
		n++;
		String ret = s+n;
		names.put (s,new Integer (n));
		return ret;
	}
	
//======================================================
	private final void init() {
//======================================================
		ctr=0;
		terrStr = new StringBuffer (256);
		itemStr = new StringBuffer (256);
		initStr = new StringBuffer (256);
		overrides = new StringBuffer (256);
		threadStr = new StringBuffer (256);
	} //End Invariants
	
	
//======================================================
	public Parser (BufferedReader in) {
//======================================================
		init();
		String s = null;
		int x=0;
		int y=0;
		boolean isGrid = false;
		HashMap objmap = new HashMap();
		String objdesc_s = null;
		boolean isText = false;
		boolean isOverrides = false;

		try {
			while ((s=in.readLine()) != null) {
				// Blank lines and lines starting with '#' are skipped in every section, TEXT and
				// OVERRIDES included.
				if (s.trim().length() == 0 || s.charAt(0) == '#') continue;
				// TEXT lines are copied verbatim into the constructor body with the items, and
				// OVERRIDES lines after the constructor. These checks come first so that block
				// lines are not parsed as commands.
				if (s.startsWith ("TEXT")) {
					isText = true;
					continue;
				} else if (s.startsWith ("ENDTEXT")) {
					isText = false;
					continue;
				} else if (isText) {
					itemStr.append(s).append("\n");
					continue;
				} else if (s.startsWith("OVERRIDES")) {
					isOverrides = true;
					continue;
				} else if (s.startsWith("ENDOVERRIDES")) {
					isOverrides = false;
					continue;
				} else if (isOverrides) {
					overrides.append (s).append("\n");
					continue;
				}
				// "LEVEL 3" gives substring(6) "3", so the class is Level3 extends TileMap with a
				// constructor taking a String.
				if (s.startsWith ("LEVEL")) {
					System.out.println ("package game;");
					System.out.println ("import java.util.*;");
					String sloc = "Level"+s.substring (6);
					System.out.print ("public class ");
					System.out.println (sloc+" extends TileMap {");
					System.out.println ("    public "+sloc+"(String filename){");
				} else if (s.startsWith ("GRID")) {
					isGrid = true;
					continue;
				} else if (s.startsWith ("ENDGRID")) {
					isGrid = false;
				} else if (s.startsWith ("OBJ:")) {
					// In "OBJ:a desc" the character at index 4 is the key and the description
					// starts at index 6. Terrain descriptions are emitted once now with location
					// -1,-1, and every description is stored for the grid.
					Character key = new Character (s.charAt(4));
					objdesc_s = s.substring (6);
					if (objdesc_s.startsWith ("Terrain")) {
						output (objdesc_s,-1,-1);
					}
					objmap.put (key,objdesc_s);
				} else if (isGrid) {
					// Each grid row's first token is skipped, token k (counting from 1) is column
					// k-1, and x counts rows. Row "0 g g t" at x=2 places g at (2,0) and (2,1) and
					// t at (2,2), leaving y=3. Every character of one token goes to the same
					// column.
					String[] grid_arr = s.trim().split ("\\s+");
					for (int ctr0=1;ctr0<grid_arr.length;ctr0++) {										
						int ycoord=ctr0-1;
						String workstr = grid_arr[ctr0];
						for (int ctr1=0;ctr1<workstr.length();ctr1++){
							Character key = new Character (workstr.charAt(ctr1));
							objdesc_s = (String) objmap.get (key);
							// An unknown character is reported, and its null description then
							// throws; the catch below ends the read loop, but the buffers gathered
							// so far are still printed.
							if (objdesc_s == null) {
								System.err.println (key+" NOT FOUND ");
							}
							if (objdesc_s.startsWith ("Terrain")) {
								outputTerrain (objdesc_s,x,ycoord);
							} else {
								output (objdesc_s,x,ycoord);
							}
						}					
						y=ycoord+1;
					}
					terrStr.append ('\n');
					x++;
				}
			}
			
		} catch (Exception exc) {
            System.err.println ("Parser L EXC:"+exc.toString());
            exc.printStackTrace();
        }
        // X is the number of grid rows read and Y is the column count of the last row.
        System.out.println ("X="+x+';');
        System.out.println("Y="+y+';');
        System.out.println ("gridarr = new Grid[X][Y];");
        System.out.println("//-----------------------");
        System.out.println(terrStr);
        System.out.println(itemStr);
        // Order of the output: thread starts, once every object is made, constructor end, endtext,
        // overrides, then field declarations.
        System.out.println(threadStr+"    }\n"
			+endtext+"\n"
			+overrides+'\n'
			+initStr+"\n}\n");
	} //End Ctor
	
}
