/*
 * Moves a creature to chase the player while the player stands inside a fixed rectangle of cells,
 * and otherwise falls back to simpler movement. The player is looked up lazily from the game's
 * object map and kept in plr, and each decision tests the player's position against the inclusive
 * bounds _x1.._x2 by _y1.._y2.
 */
package game;

 public class RangeMovementAlgo extends DefaultMovementAlgo
 {  public static final boolean debug1=false;
    public static final boolean debug=false;
    public static final String P="RangeMovementAlgo";

    public int _dir;
    protected int _x1, _x2, _y1, _y2;

    //determine next move
    public void determineNextMove()
    {   if(plr == null) plr = (Player)MyGame.gameMap.get("player");

        boolean flg = false;
        if(plr != null)
        {   flg = isInRange(plr.x(),plr.y());

            if(flg)
               try{trackMovement(plr,_creature); return;}
               catch(Exception exc)
               {   System.err.println(P+" L EXC:"+exc.toString());
                   exc.printStackTrace();
               }
        }

        if(plr == null) System.out.println(P+" Player null  "+plr);

        if(_creature.doMove(_dir)) return;
        if(random_movement(plr,_creature))return;
        if(try_each_direction(plr,_creature))return;
        System.out.println(P+"::"+_creature+": I seem stuck! (determineNextMove) "
                           +_creature.x()+','+_creature.y());
    }

    protected boolean isInRange(int x, int y)
    {  boolean flg = false;
       // Bounds are inclusive: with corners (2,3) and (5,7), (5,7) is in range and (6,7) is not.
       if((x >= _x1) && (x <= _x2) && (y >= _y1) && (y <= _y2))flg=true;
       return flg;
    }

    public boolean isValid()
    {  if(plr == null) plr = (Player)MyGame.gameMap.get("player");
       // With no player found, the algorithm reports itself invalid rather than failing.
       if(plr == null)
       {   System.out.println("RangeMovementAlgo isValid() player null");
           return false;
       }
       return isInRange(plr.x(),plr.y());
    }

   public boolean removeWhenInvalid()
   {  return false;
   }

   public boolean canEnter(int x, int y)
   {  return isInRange(x,y);
   }

   private final void init()
   {  _dir = 0;
   }

   public RangeMovementAlgo (Creature c,int x1,int y1,int x2, int y2)
   {  super(c);
      init();
      _x1 = x1; _x2 = x2;
      _y1 = y1; _y2 = y2;
      System.out.println(_creature+":"+_x1+','+_y1+' '+_x2+','+_y2);
   }
}
