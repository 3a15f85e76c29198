/*
 * Moves one creature in response to a callback: the first creature in its list that shares the
 * player's x tries doMove(1) and falls back to doMove(3), and one that shares the player's y tries
 * doMove(0), then doMove(2).
 */
package game;

final class CreatureChaser extends CallBack
        {
               public final boolean called(int i,Object x,Object y) {
                   Player plr = (Player)x;
                   
                   for(int index=0;index<_these.length;index++){
                        Creature cr = (Creature)_these[index];
                        if(plr.x() == cr.x()){                    
                            if(!cr.doMove(1)) {
                                cr.doMove(3);
                            }
                            // Returning at once means at most one creature moves per call, and the
                            // result is true in every case.
                            return true;
                        }
                        if(plr.y() == cr.y()){
                            if(!cr.doMove(0)) {
                                cr.doMove(2);
                            }
                            return true;
                        }
                    }
                   
                   return true;
               }
        CreatureChaser(final Level1 clevel, String s, Thing[] things){
            super(s, things);
            level = clevel;
        }
        final Level1 level;
        }
