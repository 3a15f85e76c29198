/*
 * A door item whose damage to an entity depends on how far the door's animation has run when the
 * entity touches it.
 */
package game;

public class SpikedDoor extends Item
{
  public static final String P="SpikedDoor";
  protected int powers[],sleepints[];
  public String opening_sound,closing_sound;

  public void setUnBlockedTile(String filename)
  {   setTile(1,filename);
  }

  public void onPickup(Entity ent,Grid grd)
  {   int t = getTile()._currframe;
      _power = powers[t];
      _sleepint = sleepints[t];
      ent.hit(this);
  }

  public void explode()
  {   System.out.println("SpikedDoor: Why did you shoot me!");
      MyGame.setHelpMessage("AAAAH ! Why did you shoot the door!");
  }

  private final void init()
  {   powers = new int[5];
      powers[2] = -1; powers[3] = -2; powers[4] = -99;
      sleepints = new int[5];
      sleepints[2] = -100; sleepints[3] = -200; sleepints[4] = -1000;
      opening_sound="sounds/creaky-1.au";
      closing_sound="sounds/creaky-1.au";
  }

  public SpikedDoor(String name)
  {   super(name);
      init();
      setTile(0,new Tile("images/door/door_oak_closed",3,5));
      setUnBlockedTile("images/door/door_oak_open");
      setPower(-2);
  }
}
