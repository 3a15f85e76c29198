/*
 * Base for level maps: a grid array indexed [x][y], helpers that fill cells with new grids sharing
 * one Terrain, and empty game-event hooks for levels to override.
 */
package game;

public abstract class TileMap
{
  public static int X,Y;
  public Player plr;
  Grid gridarr[][];

 public static TileMap getInstance(int level)
 {
   // Levels above 2 and all levels below 2 get Level1; only 2 gets Level2.
   if(level >2) level =1;
   if(level == 2)
       return new Level2(level);
   else
       return new Level1(level);
 }

 public Grid getGrid(int x,int y)
 {  return gridarr[x][y];
 }

 public Grid[][] getGridArray()
 {  return gridarr;
 }

 public void drawHLine(int x,int y1, int y2, Terrain terr)
 {   for(int i=y1;i<=y2;i++)
     {   Grid grd = new Grid(x,i);
         grd.setTerrain(terr);
         gridarr[x][i]=grd;
     }
 }

 public void drawOne(int x,int y,Terrain terr)
 {   Grid grd = new Grid(x,y);
     grd.setTerrain(terr);
     gridarr[x][y]=grd;
 }

 public void drawVLine(int x1,int x2, int y, Terrain terr)
 {   for(int i=x1;i<=x2;i++)
     {   Grid grd = new Grid(i,y);
         grd.setTerrain(terr);
         gridarr[i][y]=grd;
     }
 }

 public void addToGrid(Thing thing)
 {  getGrid(thing.x(),thing.y()).addThing(thing);
 }

 public void gameWon(){};

 public void gameLost(){};

 public void gameStarted(){};

 public void creatureCountDecremented(int count){};

 public Player getPlayer()
 {  return plr;
 }

 public void cleanUp()
 {  gridarr = null;
 }
}
