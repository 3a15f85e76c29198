/*
 * Ground type for map cells, with up to two tiles, a sleep interval and optional filters. The
 * filters decide which entities a blocking terrain stops and in which directions they may leave.
 * Without filters, the plain blocking flag applies to everyone and every exit is allowed.
 */
package game;

public class Terrain extends Stuff
{
  public static final String P="Terrain";

  Tile _tiles[];
  protected int no_tiles;
  public long _sleepint;
  protected IAccessFilter _accessFilter;
  protected IDirectionFilter _directionFilter;

  public void setTile(int ind,Tile tile)
  {   _tiles[ind]=tile;
      // no_tiles becomes the highest index set plus one, so setting index 1 first gives 2; indexes
      // above 1 overflow the two-slot array.
      if(ind>=no_tiles)no_tiles=ind+1;
  }

  public Tile getTile(int ind)
  { return _tiles[ind];
  }

  public int getNTiles(){return no_tiles;}

  public long getSleepint(){return _sleepint;}

  /**
   * Non-blocking terrain never blocks. Blocking terrain blocks every entity when no access filter
   * is set; otherwise it blocks those the filter does not allow.
   */
  public boolean getBlocking(Entity ent)
  {   boolean flg=false;
      if(getBlocking())
      {   if(_accessFilter == null)flg=true;
          else
              flg=!_accessFilter.allow(ent);
      }
      return flg;
  }

  public boolean canLeave(Entity ent, int direction)
  {  if(_directionFilter == null)
	   return true;

	return _directionFilter.allowExit(ent,direction);
  }

  public IAccessFilter getAccessFilter() { return _accessFilter; }
  public void setAccessFilter(IAccessFilter filter) { _accessFilter = filter; }

  public IDirectionFilter getDirectionFilter() { return _directionFilter; }
  public void setDirectionFilter(IDirectionFilter filter) 
  { _directionFilter = filter; }

  public String toString()
  {   return _name;
  }

  private final void init()
  {   _tiles = new Tile[2];
      // -1 marks that no tile has been set yet.
      no_tiles = -1;
      _accessFilter = null;
      _directionFilter = null;
  }

  public Terrain(String pic_str)
  {
      init();

      _name = pic_str;
      _sleepint = 0L;
  }
}
