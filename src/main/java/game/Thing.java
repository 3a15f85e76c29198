/*
 * A placeable map object with up to four pose tiles and a cell position, plus the grid it sits on,
 * which is fetched from the game and cached. Exploding removes it from its grid, may briefly show
 * an explosion image in its place and, for strengths above 1, starts a separate exploder thread. A
 * pushable thing that is hit moves one cell in the hitter's direction when that cell exists and is
 * not blocked.
 */
package game;

import java.awt.Point;
import java.util.ArrayList;

public class Thing extends Stuff
{
    public GridPanel p1;

    protected ArrayList _cbList;

    Tile _tiles[];
    int _pose;
    public int _tX,_tY,_dir;
    public int _explodeStrength;
    public String _explodeImage;
    protected Grid _grid;
    public boolean _pushable;

    public void setTile(int ind,Tile tile)
    {   _tiles[ind]=tile;
    }

    public void setTile(String filename)
    {
        setTile(0,new Tile(filename,1,1));
    }

    public void setTile(String filename,int n)
    {
        setTile(0,new Tile(filename,1,n));
    }

    public void setTile(int ind,String filename)
    {
        setTile(ind,new Tile(filename,1,1));
    }

    public void setPose(int n)
    {
        _pose=n;
    }

    public Tile getTile()
    {   return _tiles[_pose];
    }

    public Tile getTile(int n)
    {   return _tiles[n];
    }

    public void setLocation(int x,int y)
    {   _tX=x; _tY=y;
    }

    public int getX()
        {  return _tX;
    }

    public int getY()
    {  return _tY;
    }

   public int x()
   {  return _tX;
   }

    public int y()
     {  return _tY;
     }

   public void x(int x)
   {  _tX=x;
   }

   public void y(int y)
   {  _tY=y;
   }

   public void setExplodeStrength(int strength)
   {   _explodeStrength=strength;
   }

   public void setExplodeImage(String filename)
   {   _explodeImage=filename;
   }

   public Grid getGrid()
   {  if(_grid == null)
         _grid = MyGame.getGrid(_tX,_tY);
      return _grid;
   }

   public void explode()
   {   System.out.println(">>> default Explode of Thing.java called for :"+this+
       " with strength="+_explodeStrength);
       Grid grd = getGrid();

       grd.removeThing(this);
       // Zero strength removes the thing with no flash; a negative strength gets only the removal
       // above and no cascade.
       if(_explodeStrength == 0)
       {   grd.removeThing(this);
           return; // a sneaky one
       }
       else if(_explodeStrength>0)
       {  Thing thg = new Thing();
          thg.setTile(0,new Tile(_explodeImage,1,1));
          thg.setLocation(x(),y());

          grd.addThing(thg);
          // The flash shows for about 50 ms before the thing and the flash are taken off, and the
          // calling thread is blocked for roughly 100 ms in all.
          try{
              Thread.sleep(50);
              grd.removeThing(this);
              Thread.sleep(50);
              grd.removeThing(thg);
          }
          catch(Exception exc)
          {   System.err.println(" L EXC:"+exc.toString());
              exc.printStackTrace();
          }
       }

       if(_explodeStrength>1)
       {   //cascading explosion...
           Thread t;
           t = getExploderInstance(this);
           if(t != null)t.start();
       }
   }

   public void addCallBack(CallBack cb)
   {   _cbList.add(cb);
   }

   public Thread getExploderInstance(Thing thing)
   {  return new Thread(new ExploderThread(thing));
   }

   public void hit(Entity ent)
   {  if(_pushable)
      {   int x=_tX,y=_tY,dir=ent._dir;
          Grid g2 = getNextGrid(x,y,dir);

          // An off-map, unpopulated or blocked destination leaves the thing where it is.
          if(g2 == null) return;
          if(g2.isBlocked())return;

          getGrid().removeThing(this);
          MyGame.playSound("sounds/oof.au");

          _tX = g2.x;
          _tY = g2.y;
          g2.addThing(this);
          _grid = g2;
      }
   }

   public static Point getNextXY(int x,int y,int dir)
   {  System.out.print(" getnextxy:"+x+','+y+" dir="+dir);
      // Direction 0 is -x, 1 is +y, 2 is +x and 3 is -y; any other value leaves the point
      // unchanged. Example: (0,5) with dir 0 becomes (-1,5), so null is returned.
      switch(dir)
      {  case 0: x--; break;
         case 1: y++; break;
         case 2: x++; break;
         case 3: y--; break;
      }
      if((x < 0)||(y < 0))return null;

      System.out.println("  "+x+','+y);
      return new Point(x,y);
   }

   public static Grid getNextGrid(int x,int y,int dir)
   {  Point p = getNextXY(x,y,dir);
      if(p == null) return null;
      return MyGame.getGrid(p.x,p.y);
   }

   private final void init()
   {   _cbList = new ArrayList();
       _explodeImage="images/icon/bang8";
           _tiles = new Tile[4];
       _pose=0;
       _tX = 0;
       _tY = 0;
       _dir = 0;
       _pushable=false;
   }

   public Thing()
   {   init();
       // Strength 1 means an explosion flash but no cascade.
       _explodeStrength = 1;
   }
}
