package game;

/**
 * Door callback: a Player ends the game as won. Anyone else ends it as lost and re-blocks arg1,
 * which must be a Thing.
 */
final class Level2$9 extends CallBack {
final Level2 level;
    
         public final boolean 
           called(int id, Object arg1, Object who) {
              if (who instanceof Player) {
                 MyGame.endGame(true);
              } else {
                 MyGame.endGame(false);
                 ((Thing)arg1).setBlocking(true);
                 System.out.println("Someone else has walked in. You are lost");
              }
              return true;
            } 
        
     Level2$9(final Level2 level, final String s, final Thing[] a) {
        super(s, a);
         this.level= level;
    }
}
