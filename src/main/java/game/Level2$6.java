package game;

/**
 * Crown callback: a Player unblocks the level's door, anyone else only gets a console line. The
 * door is read from level when called, not when built.
 */
final class Level2$6 extends CallBack {
final Level2 level;
    
         public final boolean 
           called(int id, Object arg1, Object who) {
              if (who instanceof Player) {
                 level.door.setBlocking(false);
              } else {
                 System.out.println(" You bobo! Now you have lost ");
              }
              return true;
            } 
        
     Level2$6(final Level2 level, final String s, final Thing[] a) {
        super(s, a);
         this.level= level;
    }
}
