/*
 * Base record with an id, a name and a blocking flag that starts false; destroy does nothing here.
 */
package game;

public class Stuff
{
  public int _id;
  public String _name;
  public boolean _blocking;

  public void setBlocking(boolean flg)
  {  _blocking = flg;
  }

  public final boolean getBlocking()
  {  return _blocking;
  }

  public void destroy()
  {
  }

  private final void init()
  {  _blocking = false;
  }

  public Stuff()
  {  init();
  }
}
