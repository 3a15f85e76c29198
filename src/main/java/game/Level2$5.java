package game;

/**
 * A range algorithm whose isValid always returns true. It also keeps the level it belongs to.
 */
final class Level2$5 extends RangeMovementAlgo {
final Level2 level;

 public final boolean 
 isValid() {
       return true;
     } 
    Level2$5(final Level2 level, final Creature creature, final int i, final int n, 
           final int n1, final int n2) {
        super(creature, i, n, n1, n2);
         this.level= level;
    }
}
