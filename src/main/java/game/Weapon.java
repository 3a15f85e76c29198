/*
 * An item that fires from the firing entity along four straight lines at once, one thread per
 * shot, until each line hits something or the range runs out. A use count limits shots. One fire
 * image is placed on every cell a shot reaches and taken off after a short pause.
 */
package game;

import java.util.ArrayList;

public class Weapon extends Item
{
   public static final String P="Weapon";
   Tile _fireTile;
   Thing _fireThing;
   public int _firePower;
   public int _range;
   public int _uses;

   ArrayList bombed;
   public void setFireTile(Tile t)
   {   _fireTile = t;
       // This single Thing is added to many grids during a shot and is matched by identity to skip
       // it when looking for targets.
       _fireThing = new Thing();
       _fireThing.setTile(0,_fireTile);
   }

   public void setFireTile(String name)
   {   setFireTile(name,1);
   }

   public void setFireTile(String name,int n)
   {   setFireTile(new Tile(name,1,n));
   }

   public void setFirePower(int p)
   {   _firePower = p;
   }

   public void fire(Entity ent)
   {  if(_uses == 0) return;
      _uses--;
      Thread t = getWeaponFiredThreadInstance(this,ent);
      if(t != null)
         t.start();
   }

   public Thread getWeaponFiredThreadInstance(Weapon weapon, Entity ent)
   {  return new Thread(new MissileThread(weapon,ent));
   }

   private static final void sleep(long millis)
   {  try{Thread.sleep(millis);}
      catch(Exception exc){}
   }

   private final void init()
   {   _fireTile = null;
       _fireThing = null;
       _firePower = 1;
       _range = 99;
       _uses = 3;
       bombed = new ArrayList(16);
   }

   public Weapon(String name)
   {   super(name);
       init();
   }

   public class MissileThread implements Runnable
   {   public static final String P="MissileThread ";
       public Weapon _item;
       public Entity _ent;
       public Tile _fireTile;
       public Thing _fireThing;
       ArrayList bombed = new ArrayList(16);

       public void run()
       {  int x=_ent.x();
          int y=_ent.y();
          int range=_item._range;
          int i1=1,i2=1,i3=1,i4=1;
          boolean a1=false,a2=false,a3=false,a4=false;

         // spread out in all four directions until each one hits something
         for(int i=0;i<4;)
         {   if(range-- < 0) break;

             if(a1 == false)
             {    a1 = attack(_item,_ent,x+i1,y);
                  if(a1)i++;
                  i1++;
             }
             if(a2 == false)
             {    a2 = attack(_item,_ent,x-i2,y);
                  if(a2)i++;
                  i2++;
             }
             if(a3 == false)
             {   a3 = attack(_item,_ent,x,y+i3);
                 if(a3)i++;
                 i3++;
             }
             if(a4 == false)
             {  a4 = attack(_item,_ent,x,y-i4);
                if(a4)i++;
                i4++;
             }
             sleep(10);
         }
         sleep(50);

         // After a 50 ms pause, the fire image is removed from every grid it was placed on,
         // emptying bombed. Each shot has its own bombed.
         i4 = bombed.size();
         for(i1=0;i1<i4;i1++)
         {   Grid t = (Grid)bombed.remove(0);
             t.removeThing(_fireThing);
         }
      }

      private final void sleep(long millis)
      {  try{Thread.sleep(millis);}
         catch(Exception exc){}
      }

      private final boolean attack(Weapon item, Entity att,int x,int y)
      {  if((x < 0)||(y < 0)) return true;
         if((x > 12)|| (y > 18))return true;

         Grid grd = MyGame.getTileMap().getGrid(x,y);
         if(grd == null) return false; // unpopulated area of map

         Terrain t = grd.getTerrain();
         // This uses the plain blocking flag, so the terrain's access filter is not consulted.
         if(t.getBlocking()) return true;

         if(_fireThing != null)
         {  grd.addThing(_fireThing);
            bombed.add(grd);
         }
         else
            System.out.println(P+" No firetile set!"+Weapon.this._name);

         ArrayList al = grd.getThings();

         // Only the first thing other than the fire image is affected, with the reaction chosen by
         // its type, and that stops the line.
         if((al!=null) && (al.size()>0))
         {
            Thing t1=null;
            for(int i=0; i<al.size();i++)
            {   t1=(Thing)al.get(i);
                if(t1 == _fireThing)continue;
                else
                {   if(t1 instanceof Entity)
                    {  Entity ent = (Entity)t1;
                       ent.attacked(item, att);
                    }
                    else if(t1 instanceof ExplodableItem)
                    {   ((ExplodableItem)t1).explode(att);
                    }
                    else if(t1 instanceof Item)
                    {   t1.explode();
                    }
                    else
                    {   System.out.println(
                        this+" Calling explode from Weapon.java for thing:"+
                         t1);
                         t1.explode();
                    }
                    return true;
                 }
            }
         }
          return false;
      }

      public MissileThread(Weapon item,Entity att)
      {   _ent = att;
          _item = item;
          // Tile and fire thing are read once here, so a later setFireTile leaves an already built
          // shot unchanged.
          _fireTile = _item._fireTile;
          _fireThing = _item._fireThing;
      }
    }
}
