/*
 * Draws the game board in a Swing panel. On the first paint the terrain tiles of the loaded
 * TileMap are rendered once into an off-screen image. Every paint copies that image and draws each
 * cell's things on top, dropping dead entities and gliding creatures toward their cells. Below the
 * grid it writes status text and the lives of the player and each creature. Once MyGame.gameover
 * is set, it fades in a win or loss message and walks the creatures into a row under the grid.
 */
package game;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.image.BufferedImage;
import java.util.ArrayList;

import javax.swing.JPanel;

 class GridPanel extends JPanel {
	/**
	 * X is the number of rows (outer loop, vertical) and Y the number of columns; each cell takes
	 * 48 + BORDER pixels, so the background is 19*49 = 931 wide and 13*49 = 637 high.
	 */
	public static int X = 13;
	public static int Y = 19;

	public static final int TILEH = 48;

	public static final int TILEW = 48;

	public static String _text = "Welcome to the game!";

	public static String _textHelp = "Use spacebar to fire after picking a weapon. Avoid explosives!";

	/**
	 * Rebuilt on every paint while a player exists, so a value given to setPlayerMessage is
	 * overwritten at the next paint.
	 */
	public static String _textPlayer = null;

	public static final int BORDER = 1;
	public static final String P = "GridPanel ";
	TileMap map;
	BufferedImage bi;
	Graphics big;
	/**
	 * firsttime gates the one-time terrain render; firsttime2 marks the first game-over paint, on
	 * which creatures are taken off the grid.
	 */
	boolean firsttime;
	boolean firsttime2;
	Font oldfont;
	
	/**
	 * gdrawctr is the number of message characters shown and colorctr the gray level; both only
	 * grow, so the game-over message types out and brightens over successive paints.
	 */
	int gdrawctr, colorctr;
	
	public static void setMessage (String v) {
		_text = v;
	}
	
	public static void setPlayerMessage (String v) {
		_textPlayer = v;
	}
	
	public static void setHelpMessage (String v) {
		_textHelp = v;
	}

	public void paint(Graphics g) { //Override
		super.paint(g);
		int x1, y1;

		if (map.getGridArray() == null) {
			System.out.println("paint returning since map null");
			return;	
		}
		
		Player plr = (Player) MyGame.gameMap.get("player");
		
		g.setColor(Color.black);
		int h = TILEH;
		int w = TILEW;
		int off = BORDER;
		int xloc, yloc;
		Grid g1;
		

		if (firsttime) {
			firsttime = false;
			bi = (BufferedImage) createImage((h+off)*Y, (w+off)*X);
			big = bi.createGraphics();
			// xloc/yloc walk along a row one cell at a time, then return to the left edge and drop
			// one row.
			xloc = BORDER;
			yloc = BORDER;
			
			// render the terrain once into the background image
			for (int i=0; i<X; i++) {
				for (int j=0; j<Y; j++) {
					g1 = map.getGrid(i,j);
					int ntiles = g1.getTerrain().getNTiles();
					// All terrain tiles of a cell go to the same spot in index order, so later
					// tiles cover earlier ones.
					for (int k=0; k<ntiles; k++) {
						Tile tile = g1.getTerrain().getTile(k);
						Image iim = tile.getImage(0,0);
						if (iim == null) {
							System.err.println("344 Image null i:"+i+" j:"+j+" k:"+k);
							System.exit(1);
						}
						big.drawImage(iim, xloc, yloc, null);
					}
					xloc += (w+off);
				}
				xloc = BORDER;
				yloc += (h+off);
			}
		} // firsttime

		if (bi == null) {
			System.out.println("bi is NULL");
			System.exit(-1);
		}
		// Starting from the cached terrain means only things are redrawn; x1/y1 track the current
		// cell's top-left pixel the same way xloc/yloc did.
		g.drawImage(bi, 0, 0, null);
		x1 = BORDER;
		y1 = BORDER;
		int dir = 0;
		for (int i=0; i<X; i++) {
			for (int j=0; j<Y; j++) {
				ArrayList things = map.getGrid(i,j).getThings();
				if (things != null) {
					for (int k=0; k<things.size(); k++) {
						Thing thing = (Thing) things.get(k);
						// A dead entity (lives 0) is dropped from its grid's list here instead of
						// being drawn, and k steps back to the thing that takes its place.
						if ( (thing instanceof Entity) && (((Entity) thing)._lives == 0)) {
							//not drawing dead entity
							map.getGrid(i,j).removeThing(thing);
							k--;
						} else {
							dir = thing._dir;
							Tile thingtile = thing.getTile();
							if (thingtile == null) {
								System.err.println("XXX Tile null for:"+thing);
							}
							Image thingim = thingtile.getImage(dir);
							if (thingim == null) {
								System.err.println(P+" Thing Image null i:"+i+" j:"+j+" k:"+k);
							} else {
									if (thing instanceof Creature) {
										Creature robot = (Creature) thing;
										
										// step size so the creature glides to its cell between repaints
										int sleepint2 = (int) (robot._sleepint / MyGame.REPAINTRATE);
										// Adding one keeps the divisor nonzero when _sleepint is
										// below the repaint rate; a ratio of 3 gives sleepint2 = 4
										// and incr = 48/4 = 12 pixels per paint.
										sleepint2++;
										int incr = w / sleepint2;
										
										int xx = robot._xx;
										int yy = robot._yy;
										
										// _xx holds the vertical and _yy the horizontal pixel
										// position. Only one axis moves per paint: if the last
										// horizontal position is over a tile away, it steps incr
										// toward the cell while the vertical snaps to the cell
										// row; otherwise the vertical is checked; within a tile on
										// both axes it snaps onto the cell.
										int x3 = y1, y3 = x1;
										if (yy < (x1 - w))
											y3 = yy + incr;
										else if (yy > (x1 + w))
											y3 = yy - incr;
										else if (xx < (y1 - w))
											x3 = xx + incr;
										else if (xx > (y1 + w))
											x3 = xx - incr;
										// The 5*k offset fans out several things in one cell so
										// each stays visible.
										g.drawImage(thingim, y3+5*k, x3+5*k, h, w, null);
										robot._xx = x3;
										robot._yy = y3;
										Item item = robot.getFirstItem();
										if (item != null) {
											Tile it = item.getTile();
											g.drawImage(it.getImage(), y3+15, x3+15, null);
										}
									} else {
										g.drawImage(thingim, x1, y1, null);
									}
									
									if (thing instanceof Player) {
										Item item = ((Player) thing).getFirstItem();
										if (item != null) {
											Tile it = item.getTile();
											g.drawImage(it.getImage(), x1+15, y1+15, null);
											
										}
									}
								} // thingim != null
							} // thing not dead
						} // for k
				} // things != null
				x1 += (w + off);
			} // for j
			y1 += (h + off);
			x1 = BORDER;
		} // for i -- draw all things

		
		if (MyGame.gameover) {
			//flash game gameover string
			if (flash) {
				oldfont = g.getFont();
				g.setFont(new Font("Arial", Font.BOLD, 25));
				int xmsg = 100;
				// After the loops y1 is just below the grid (1 + 13*49 = 638), so the message sits
				// at half the grid height, 319.
				int ymsg = y1 / 2;
				if (MyGame.won) {
					gdraw(g, "You have won this level. Press n for next.", xmsg, ymsg);
				} else {
					gdraw(g, "You have lost the game. Press o to play again.", xmsg, ymsg);
				}
				g.setFont(oldfont);
			}
			// move bad guys towards side of screen to get ready for next level
			for (int r=0; r<MyGame.listCreature.size(); r++) {
				Creature c = (Creature) MyGame.listCreature.get(r);
				int xx = c._yy;
				int yy = c._xx;
				// On the first game-over paint creatures leave the grid; on later paints each
				// moves 10 px per paint until it lies in slot r (x from 400+r*45 to 445+r*45) and
				// 30 to 60 px below the grid.
				if (firsttime2) {
					MyGame.removeFromGrid(c);
				} else {
					if (xx < (400+r*45)) {
						xx += 10;
						c._yy = xx;
					} else if (xx > (445+r*45)) {
						xx -= 10;
						c._yy = xx;										
					}
					if (yy < (y1+30)) {
						yy = yy + 10;
						c._xx = yy;						
					} else if (yy > (y1+60)) {
						yy = yy - 10;
						c._xx = yy;						
					}
				}
				g.drawImage(c.getTile().getImage(0), xx, yy, w, h, null);
			}
			firsttime2 = false;
		} else {
			g.drawString(_text, x1+8, y1+10);	
		}

		if (plr != null) {
			// Speed reads as 1000 minus the sleep interval, so a shorter interval shows as faster.
			_textPlayer = "Player has "+plr._lives+" lives and speed: "+ (1000-plr.getSleepint());
			g.drawString(_textPlayer, x1+8, y1+25);
			for (int i=0; i<plr._lives; i++)
				g.drawImage(MyGame.plrim, x1+228+i*30, y1+10, 30,30, null);
		}
		// Later assignments win, so the game-over help text replaces the one-life hint.
		if (plr != null && plr._lives==1)
			_textHelp = "Some objects give extra lives, walk over them. Fire using spacebar.";
		if (MyGame.gameover) {
			if (MyGame.won)
				_textHelp = "Press o to repeat level, n for next level."; 
			else
				_textHelp = "Press o to repeat level.";
		}
		g.drawString(_textHelp, x1+8, y1+50);
		int yinc=65;
		// Each creature gets its own line, 15 px below the previous one.
		for (int y=0; y<MyGame.listCreature.size(); y++) {
			Creature monster = (Creature) MyGame.listCreature.get(y);
			g.drawString(monster+" has "+monster._lives+" lives.", x1+8, y1+yinc);
			yinc += 15;
		}
		g.drawString("You have used "+Player._totalsteps+" steps.", x1+200, y1+10);

	} // paint

	public void gdraw (Graphics g, String s, int x, int y) {
		// gdrawctr starts at 1 and grows before drawing, so the first call shows two characters
		// and the full string appears after length-1 calls.
		if (gdrawctr < s.length()) gdrawctr++;
		if (colorctr < 255) colorctr++;

		Color org = g.getColor();
		g.setColor(new Color (colorctr, colorctr, colorctr));
		g.drawString(s.substring(0, gdrawctr), x, y);
		g.setColor(org);
	}
	
	
	public void loadMap(int level) {
		map = TileMap.getInstance(level);
	}
	
	public TileMap getTileMap() {
		return map;
	}
	
	private final void initFields () {
		map = null;
		firsttime = true;
		firsttime2 = true;	
		flash = true;
		gdrawctr = 1;
		colorctr=0;	
	}
	
	/**
	 * The static messages outlive any one panel, so they are reset here.
	 */
	public GridPanel(int level) {
		initFields();
		firsttime = true;
		bi = null;
		big = null;
		loadMap(level);
		_text = "Welcome to the game!";
		_textHelp = "Use spacebar to fire after picking a weapon. Avoid explosives!";
	}

	boolean flash;

} // GridPanel
