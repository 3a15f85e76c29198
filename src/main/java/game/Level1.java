/*
 * Builds one playable level on a 13 by 19 grid and sets up how it is won. The constructor clears
 * the thing fields, lays terrain using one shared Terrain object per type, and places the player,
 * creatures, apples, fires, guns and a blocking door. It starts each creature on its own thread,
 * then registers two callbacks. When the count passed to creatureCountDecremented reaches zero the
 * door stops blocking, and picking the door ends the game as won. The fields keep references so
 * the hooks and clearFields can reach the things after construction.
 */
package game;

import java.awt.Image;

// An example level of the game. A level extends TileMap and builds its
// terrain and things (creatures and items) in its constructor.

public class Level1 extends TileMap {

   /**
    * There are four creatures, and each is started on its own thread at the end of its setup in
    * the constructor.
    */
   Creature ravana,eddie, teddie, ravana1;

      ConsumableItem apple, apple1, apple2, apple3, apple4, apple5, apple6, apple7, apple8, apple9;
   
      /**
       * Fire items are set up like apples but with power -2 and _sleepint -300, the opposite sign
       * to the apples' values.
       */
      ConsumableItem fire, fire1, fire2;

      /**
       * Each gun is given a single use and the same fire tile.
       */
      Weapon gun, gun1, gun2;

      /**
       * The door starts blocking and is unblocked only by creatureCountDecremented; it is also
       * stored in MyGame.gameMap under "door".
       */
      Door door;
   



   //example of how to overide methods of parent class
   
   

       public void gameWon(){
        // Overrides the TileMap version, so the parent's win handling runs only if super.gameWon()
        // is called here.
        System.out.println("overriden game won!");
        MyGame.playSound("sounds/levelup.au");
    }    
   
    public void gameLost(){
        // As with gameWon, this replaces the parent's loss handling entirely.
        System.out.println("Overriden game lost!");
        MyGame.playSound("sounds/chopin_funeral.mid");        
    }
    public void gameStarted(){
        // Only prints; the parent's start handling is replaced by this override.
        System.out.println(" not overriden game started!");                        
    }
    
    public void creatureCountDecremented(int creaturecount){
        // Only a count of exactly zero opens the door, so any other value leaves it blocking; door
        // is non-null here once the constructor has finished.
        if(creaturecount == 0){
            // Clearing the block on the door is what opens the way to it, and the door-PICKED
            // callback registered in the constructor then ends the game.
            door.setBlocking(false);
            MyGame.setHelpMessage("Please go through the door to win.");
        }
    }
    //this method sets all things to null, so that when this level is next played , all things are new
    /**
    *PLEASE REMEMBER TO UPDATE THIS METHOD
    *FOR EVERY THING THAT IS DECLARED AT THE TOP OF THE LEVEL
    */
    private final void clearFields(){
        // Each field is simply dropped, so the order does not matter; plr is not listed because
        // the constructor assigns it a new Player anyway.
        ravana = null;
apple = null;  
apple1 = null;  
apple2 = null;  
apple3 = null;  
gun = null;   
eddie = null;
fire = null;
apple4 = null;
gun1 = null;
fire1 = null;
apple5 = null;
apple6 = null;
apple7 = null;
gun2 = null;
door = null;
fire2 = null;
apple8 = null;
teddie = null;
apple9 = null;
ravana1 = null;
    }

    public Level1(int n) {        
        clearFields(); //clear all the items on this before creating a new level
        // X is the column count and Y the row count: gridarr is indexed [x][y], so x runs 0 to 12
        // and y runs 0 to 18, matching the drawOne calls below.
        X = 13;  //initialise the size of the grid
        Y = 19;
        // Created before the drawOne and addToGrid calls below, which place terrain and things
        // into this grid.
        gridarr = new Grid[X][Y]; //create the grid array in the TileMap class
        
        
        /*Each terrain is created only once and drawn as often as needed.*/
        
        Terrain road = new Terrain("road");
        road.setTile(0,new Tile("images/ground/road",1,1));        
        // Road is the one non-blocking terrain defined here, and every thing placed below sits on
        // a road cell.
        road.setBlocking(false);        
       
        Terrain wall = new Terrain("wall");
        wall.setTile(0,new Tile("images/wall/wall_stone1",1,1));        
        wall.setBlocking(true);
        
        Terrain sand = new Terrain("sand");
        sand.setTile(0,new Tile("images/floor/sand",1,1));        
        sand.setBlocking(true);
        
     //TERRAIN CREATION, COLUMN BY COLUMN STARTING FROM THE TOP LEFT CORNER (0,0)

        drawOne(0,0,road); drawOne(0,1,road); drawOne(0,2,road); drawOne(0,3,road); drawOne(0,4,road); drawOne(0,5,road); drawOne(0,6,road); drawOne(0,7,road); drawOne(0,8,road); drawOne(0,9,road); 
// Each call drawOne(x, y, t) puts terrain t at column x, row y; columns 0 and 12 and row 0 are all
// road, giving an open path along three sides, while the inner columns mix wall and road.
drawOne(0,10,road); drawOne(0,11,road); drawOne(0,12,road); drawOne(0,13,road); drawOne(0,14,road); drawOne(0,15,road); drawOne(0,16,road); drawOne(0,17,road); drawOne(0,18,road); 
drawOne(1,0,road); drawOne(1,1,wall); drawOne(1,2,road); drawOne(1,3,wall); drawOne(1,4,road); drawOne(1,5,wall); drawOne(1,6,road); drawOne(1,7,wall); drawOne(1,8,wall); drawOne(1,9,wall); drawOne(1,10,road); drawOne(1,11,wall); drawOne(1,12,road); drawOne(1,13,road); drawOne(1,14,road); 
drawOne(1,15,wall); drawOne(1,16,road); drawOne(1,17,wall); drawOne(1,18,road); drawOne(2,0,road); drawOne(2,1,wall); drawOne(2,2,road); drawOne(2,3,wall); drawOne(2,4,road); drawOne(2,5,wall); drawOne(2,6,wall); drawOne(2,7,wall); drawOne(2,8,road); drawOne(2,9,wall); drawOne(2,10,wall); drawOne(2,11,wall); drawOne(2,12,road); 
drawOne(2,13,wall); drawOne(2,14,wall); drawOne(2,15,wall); drawOne(2,16,road); drawOne(2,17,wall); drawOne(2,18,road); drawOne(3,0,road); drawOne(3,1,wall); drawOne(3,2,road); drawOne(3,3,wall); drawOne(3,4,road); drawOne(3,5,road); drawOne(3,6,road); drawOne(3,7,road); drawOne(3,8,road); drawOne(3,9,road); drawOne(3,10,road); drawOne(3,11,road); drawOne(3,12,road); drawOne(3,13,wall); drawOne(3,14,road); drawOne(3,15,wall); drawOne(3,16,road); drawOne(3,17,wall); drawOne(3,18,road); drawOne(4,0,road); drawOne(4,1,road); drawOne(4,2,road); drawOne(4,3,wall); drawOne(4,4,road); drawOne(4,5,road); 
drawOne(4,6,wall); drawOne(4,7,wall); drawOne(4,8,wall); drawOne(4,9,wall); drawOne(4,10,wall); drawOne(4,11,wall); drawOne(4,12,road); drawOne(4,13,road); drawOne(4,14,road); drawOne(4,15,wall); drawOne(4,16,road); drawOne(4,17,road); drawOne(4,18,road); drawOne(5,0,road); drawOne(5,1,wall); drawOne(5,2,road); drawOne(5,3,wall); drawOne(5,4,road); drawOne(5,5,road); drawOne(5,6,wall); drawOne(5,7,road); drawOne(5,8,road); drawOne(5,9,road); drawOne(5,10,road); drawOne(5,11,road); drawOne(5,12,road); drawOne(5,13,road); drawOne(5,14,road); 
drawOne(5,15,wall); drawOne(5,16,wall); drawOne(5,17,wall); drawOne(5,18,wall); drawOne(6,0,road); drawOne(6,1,wall); drawOne(6,2,road); drawOne(6,3,road); drawOne(6,4,road); drawOne(6,5,road); drawOne(6,6,wall); drawOne(6,7,road); drawOne(6,8,road); drawOne(6,9,road); drawOne(6,10,wall); drawOne(6,11,road); drawOne(6,12,road); drawOne(6,13,road); drawOne(6,14,road); drawOne(6,15,road); drawOne(6,16,road); drawOne(6,17,wall); drawOne(6,18,road); drawOne(7,0,road); 
drawOne(7,1,wall); drawOne(7,2,road); drawOne(7,3,wall); drawOne(7,4,road); drawOne(7,5,road); drawOne(7,6,road); drawOne(7,7,road); drawOne(7,8,road); drawOne(7,9,road); drawOne(7,10,wall); drawOne(7,11,road); drawOne(7,12,road); drawOne(7,13,wall); drawOne(7,14,road); drawOne(7,15,wall); drawOne(7,16,road); drawOne(7,17,wall); drawOne(7,18,road); drawOne(8,0,road); 
drawOne(8,1,road); drawOne(8,2,road); drawOne(8,3,wall); drawOne(8,4,road); drawOne(8,5,wall); drawOne(8,6,wall); drawOne(8,7,wall); drawOne(8,8,wall); drawOne(8,9,wall); drawOne(8,10,wall); drawOne(8,11,road); drawOne(8,12,road); drawOne(8,13,wall); drawOne(8,14,wall); drawOne(8,15,wall); drawOne(8,16,road); drawOne(8,17,road); drawOne(8,18,road); drawOne(9,0,road); drawOne(9,1,wall); drawOne(9,2,road); drawOne(9,3,wall); drawOne(9,4,road); 
drawOne(9,5,road); drawOne(9,6,wall); drawOne(9,7,road); drawOne(9,8,road); drawOne(9,9,road); drawOne(9,10,road); drawOne(9,11,road); drawOne(9,12,road); drawOne(9,13,road); drawOne(9,14,road); drawOne(9,15,wall); drawOne(9,16,road); drawOne(9,17,wall); drawOne(9,18,wall); drawOne(10,0,road); drawOne(10,1,wall); drawOne(10,2,road); drawOne(10,3,wall); drawOne(10,4,road); drawOne(10,5,road); drawOne(10,6,wall); drawOne(10,7,wall); drawOne(10,8,wall); drawOne(10,9,wall); drawOne(10,10,wall); drawOne(10,11,wall); drawOne(10,12,road); drawOne(10,13,road); drawOne(10,14,road); drawOne(10,15,wall); drawOne(10,16,road); drawOne(10,17,wall); drawOne(10,18,road); drawOne(11,0,road); drawOne(11,1,wall); drawOne(11,2,road); drawOne(11,3,wall); drawOne(11,4,road); drawOne(11,5,road); drawOne(11,6,road); drawOne(11,7,road); drawOne(11,8,road); drawOne(11,9,road); drawOne(11,10,road); drawOne(11,11,road); drawOne(11,12,road); drawOne(11,13,road); drawOne(11,14,road); 
drawOne(11,15,wall); drawOne(11,16,road); drawOne(11,17,wall); drawOne(11,18,road); drawOne(12,0,road); drawOne(12,1,road); drawOne(12,2,road); drawOne(12,3,road); drawOne(12,4,road); drawOne(12,5,road); drawOne(12,6,road); drawOne(12,7,road); drawOne(12,8,road); drawOne(12,9,road); drawOne(12,10,road); drawOne(12,11,road); drawOne(12,12,road); drawOne(12,13,road); drawOne(12,14,road); drawOne(12,15,road); drawOne(12,16,road); drawOne(12,17,road); drawOne(12,18,road); 

        //PLACE THE PLAYING ITEM
        //THINGS WHICH ARE SHOWN IN LEVEL
        plr = new Player("player");
        plr.setTile(0,new Tile("images/player/cadet",4,3));
        // The player starts in the corner at (0,0), which is a road cell.
        plr.setLocation(0,0);
        addToGrid(plr);
        // The player gets one life and a sleep interval of 200; the creatures below use 400, 500
        // and 800, and the apples use 100.
        plr._lives = 1;
        plr._sleepint = 200;        
        
        //creature example
        ravana = new Creature("ravana");
        ravana.setTile(0,new Tile("images/creature/demon2",1,2));
        ravana.setLocation(0,17);
        addToGrid(ravana);
        ravana._sleepint = 400;
        
        // Brain 0 goes to ravana and ravana1 and brain 1 to eddie and teddie; only eddie and
        // teddie are passed to the PLAYERFIRED callback.
        ravana.setBrain(0);
        
        // The thread is started only after location, sleep interval and brain are set, so those
        // writes are visible to the creature's thread, because Thread.start happens-before
        // anything the started thread does.
        new Thread(ravana).start(); // all creatures must be created as threads.
        
        
        //consumable item example
        apple = new ConsumableItem("apple");
        apple.setTile(0,new Tile("images/food/apple",1,1));
        apple.setLocation(1,6);
        addToGrid(apple);
        // Each apple gets power 1 and _sleepint 100.
        apple.setPower(1);
        apple._sleepint = 100;
        
        apple1 = new ConsumableItem("apple1");
        apple1.setTile(0,new Tile("images/food/apple",1,1));
        apple1.setLocation(1,10);
        addToGrid(apple1);
        apple1.setPower(1);
        apple1._sleepint = 100;
        
        apple2 = new ConsumableItem("apple2");
        apple2.setTile(0,new Tile("images/food/apple",1,1));
        apple2.setLocation(1,14);
        addToGrid(apple2);
        apple2.setPower(1);
        apple2._sleepint = 100;
        
        apple3 = new ConsumableItem("apple3");
        apple3.setTile(0,new Tile("images/food/apple",1,1));
        apple3.setLocation(2,8);
        addToGrid(apple3);
        apple3.setPower(1);
        apple3._sleepint = 100;

        gun = new Weapon("gun");
        gun.setTile(0,new Tile("images/icon/60",1,1));
        gun.setLocation(3,14);
        addToGrid(gun);
        gun._uses = 1;
	gun.setFireTile("images/item/amulet_eyeball");
        //eddie
        eddie = new Creature("eddie");
        eddie.setTile(0,new Tile("images/creature/demon1",1,2));
        eddie.setLocation(4,18);
        addToGrid(eddie);
        eddie._sleepint = 800;
        eddie.setBrain(1);        
	// Only eddie has setMovementAlgo called here, with a DefaultMovementAlgo built around eddie
	// itself.
	eddie.setMovementAlgo(new DefaultMovementAlgo(eddie));
        new Thread(eddie).start(); // all creatures must be created as threads.
        
        //fire
	fire = new ConsumableItem("fire");

        // Kept in tmpTile so that fire2 can share this same scaled Tile; the image is scaled to
        // GridPanel.TILEW by GridPanel.TILEH.
        Tile tmpTile= (new Tile("images/icon/dmfire",1,1,"gif")).scale(GridPanel.TILEW,GridPanel.TILEH,Image.SCALE_DEFAULT); // resize the tile to 48 X 48 pxels.. images go big

        fire.setTile(0, tmpTile);
        fire.setLocation(5,7);
        addToGrid(fire);
        fire.setPower(-2);
        fire._sleepint = -300;
	///apple
        apple4 = new ConsumableItem("apple4");
        apple4.setTile(0,new Tile("images/food/apple",1,1));
        apple4.setLocation(6,8);
        addToGrid(apple4);
        apple4.setPower(1);
        apple4._sleepint = 100;

	gun1 = new Weapon("gun1");
        gun1.setTile(0,new Tile("images/icon/60",1,1));
        gun1.setLocation(6,18);
        addToGrid(gun1);
        gun1._uses = 1;
	gun1.setFireTile("images/item/amulet_eyeball");
	
	fire1 = new ConsumableItem("fire1");
	
        // Unlike fire2, fire1 scales its own new Tile instead of sharing tmpTile.
        fire1.setTile(0, (new Tile("images/icon/dmfire",1,1,"gif")).scale(GridPanel.TILEW,GridPanel.TILEH,Image.SCALE_DEFAULT));
	// resize the tile to 48 X 48 pxels.. images go big
        fire1.setLocation(7,9);
        addToGrid(fire1);
        fire1.setPower(-2);
        fire1._sleepint = -300;	
	

	apple5 = new ConsumableItem("apple5");
        apple5.setTile(0,new Tile("images/food/apple",1,1));
        apple5.setLocation(7,14);
        addToGrid(apple5);
        apple5.setPower(1);
        apple5._sleepint = 100;

	apple6 = new ConsumableItem("apple6");
        apple6.setTile(0,new Tile("images/food/apple",1,1));
        apple6.setLocation(8,17);
        addToGrid(apple6);
        apple6.setPower(1);
        apple6._sleepint = 100;

	apple7 = new ConsumableItem("apple7");
        apple7.setTile(0,new Tile("images/food/apple",1,1));
        apple7.setLocation(9,2);
        addToGrid(apple7);
        apple7.setPower(1);
        apple7._sleepint = 100;

	gun2 = new Weapon("gun2");
        gun2.setTile(0,new Tile("images/icon/60",1,1));
        gun2.setLocation(9,5);
        addToGrid(gun2);
        gun2._uses = 1;
	gun2.setFireTile("images/item/amulet_eyeball");

	door = new Door("door");
        door.setLocation(9,7);
        addToGrid(door);
        door.setPower(2);
	door.setBlocking(true);
	// Registering the door under the "door" key lets other code fetch it from MyGame.gameMap by
	// name.
	MyGame.gameMap.put("door",door);

	fire2 = new ConsumableItem("fire2");
	
        fire2.setTile(0, tmpTile); // reuses the scaled fire tile
        // Placed directly beside the door at (9,7).
        fire2.setLocation(9,8);
        addToGrid(fire2);
        fire2.setPower(-2);
        fire2._sleepint = -300;	


	apple8 = new ConsumableItem("apple8");
        apple8.setTile(0,new Tile("images/food/apple",1,1));
        apple8.setLocation(10,18);
        addToGrid(apple8);
        apple8.setPower(1);
        apple8._sleepint = 100;
	
	teddie = new Creature("teddie");
        teddie.setTile(0,new Tile("images/creature/demon1",1,2));
        teddie.setLocation(11,14);
        addToGrid(teddie);
        teddie._sleepint = 500;
	// teddie is the only thing here that sets _startint.
	teddie._startint = 10000;
        teddie.setBrain(1);
        new Thread(teddie).start(); // all creatures must be created as threads.


	apple9 = new ConsumableItem("apple9");
        apple9.setTile(0,new Tile("images/food/apple",1,1));
        apple9.setLocation(12,0);
        addToGrid(apple9);
        apple9.setPower(1);
        apple9._sleepint = 100;


	ravana1 = new Creature("ravana1");
        ravana1.setTile(0,new Tile("images/creature/demon2",1,2));
        // ravana1 starts in the corner opposite the player, at (12,18).
        ravana1.setLocation(12,18);
        addToGrid(ravana1);
        ravana1._sleepint = 400;
        
        ravana1.setBrain(0);
        new Thread(ravana1).start(); // all creatures must be created as threads.





        // the game is won when the player picks the door
        new CallBack("door-PICKED",new Thing[]{door})
        {
               public final boolean called(int i,Object x,Object y) {
		   // Picking the door always reports a win, and the three callback arguments are not read.
		   MyGame.endGame(true);
                   return true;
               }
        };
        
        //creatures listen to the playerfired callback and step away when in line with the player
        new CallBack("PLAYERFIRED",new Thing[]{eddie, teddie})
        {
               public final boolean called(int i,Object x,Object y) {
                   // The callback's first argument must be a Player, or this cast throws
                   // ClassCastException.
                   Player plr = (Player)x;
		   Creature cr;
                    // Creatures are checked in array order, eddie then teddie, and the first one
                    // in line with the player moves. For example, with the player at (3,5), eddie
                    // at (3,10) and teddie at (9,5), eddie shares x, so it tries doMove(1), else
                    // doMove(3), and teddie stays where it is.
                    for(int index=0;index<_these.length;index++){
                        cr = (Creature)_these[index];
                        if(plr.x() == cr.x()){                    
                            if(!cr.doMove(1)) {
                                cr.doMove(3);
                            }
                            return true;
                        }
                        // The column test runs first, so a creature is tested against the player's
                        // row only when its x differs.
                        if(plr.y() == cr.y()){
                            if(!cr.doMove(0)) {
                                cr.doMove(2);
                            }
                            return true;
                        }
                    }
                   
                   // True is returned whether or not any creature moved.
                   return true;
               }
        };
    }
}
