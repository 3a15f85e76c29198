/*
 * Acts as a two-stage weapon. When _uses is 2, fire places an explodable mine at the target's cell
 * and keeps both the mine and its grid. When _uses is 1, fire removes that mine from the kept grid
 * and explodes it against the given target. When _uses is 0, fire does nothing.
 */
package game;

public class Mine extends Weapon{
    public static final String P = "Mine";
    public Mine(String filename){
        super(filename);
        _range = 1;
        _uses = 2;                        
        setTile("images/icon/bang7");
        setFireTile("images/icon/bang8");                        
    }
    
    ExplodableItem mine;
    Grid minegrid;
    //this is the place where the Mine exploding code should be placed. 
    public void fire(Entity thatg){        
        if(_uses == 0) return;
        if(_uses ==2){
            //firing with 2 uses left places the mine
            System.out.println("2 Placing th mine");            
            mine = new ExplodableItem("exp-mine"){
                public final void hit(Entity tg){
                    tg.hit(this);
                }
            };
            mine.setTile("images/icon/bang7");
            mine.setFireTile("images/icon/bang8");

            mine._range = 2;
            mine._duration = 21000;
            mine.setLocation(thatg.x(),thatg.y());
            minegrid = MyGame.getGrid(thatg);
            minegrid.addThing(mine);
            
        }else if(_uses == 1){
            //explode the mine
            System.out.println("Mine 1 Exploding th mine");
            minegrid.removeThing(mine);
            // The explosion is aimed at the entity passed to this second call, not at the cell
            // where the mine was placed.
            mine.doExplode(thatg);
        }
        --_uses;
    }
}
