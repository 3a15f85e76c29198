/*
 * Builds a level: a 13 by 19 grid of terrain, a player, boulders, items, a door and creatures,
 * each creature started on its own thread inside the constructor. Terrain is painted first, cell
 * by cell, and then things are created, given tiles and locations, added to the grid and
 * configured. Two callbacks keyed by name make the win condition. Picking up the crown unblocks
 * the door only when a Player does it, and whoever next passes the door ends the game, as a win
 * for a Player or a loss for anyone else. Three static nested classes carry the same behaviours as
 * named types that reach the level through a stored reference.
 */
package game;

public class Level2 extends TileMap {

    
    /**
     * Prints a three-line banner to standard output and changes no state.
     */
    public void
    gameStarted() {
        System.out.println(" **********************************************");
        System.out.println(" !!!!!!!!!!! Game started !!!!!!!!!!!!!!!!!!!!!!");
        System.out.println(" **********************************************");
    }

    /**
     * Each thing placed by the constructor has its own field so that code running after
     * construction can reach it. The callbacks use door and crown, and the nested callback classes
     * reach door through their Level2 reference.
     */
    Boulder boulder;
    Creature bluething;
    Creature bluething1;
    Door door;
    Boulder boulder1;
    Creature bluething2;
    Creature bluething3;
    Creature bluething4;
    ConsumableItem apple;
    Creature greenthing;
    Boulder boulder2;
    Creature greenthing1;
    ConsumableItem apple1;
    Weapon gun;
    ExplodableItem gas;
    Grenade grenade;
    Creature redthing;
    ConsumableItem apple2;
    Mine mine;
    Creature redthing1;
    ConsumableItem crown;
    Creature greenthing2;
    Grenade grenade1;
    Weapon gun1;
    ConsumableItem apple3;
    ConsumableItem apple4;
    ConsumableItem apple5;
    Creature redthing2;
    Creature redthing3;
    Boulder boulder3;

    public 
    Level2(int value) {
      this.X = 13; 
      this.Y = 19; 
      // The array bounds come from the two assignments just above, so X and Y must be set before
      // this line, giving an array indexed [0..12][0..18].
      this.gridarr = new Grid[X][Y];
      // The same Terrain object is passed to every drawOne call that uses it. The three walkable
      // terrains differ only in image and _sleepint (0, 100 and 200). The wall and tree terrains
      // set blocking to true and leave _sleepint unset.
      final Terrain parkTerr = new Terrain("road");
      parkTerr.setTile(0, new Tile("images/floor/floor_concrete", 1, 1));
      parkTerr.setBlocking(false);
      parkTerr._sleepint = 0L;

      final Terrain dng0 = new Terrain("dungeon");
      dng0.setTile(0, new Tile("images/floor/floor_dungeon", 1, 1));
      dng0.setBlocking(false);
      dng0._sleepint = 100L;

      // The variable is named grass, but the terrain it holds is named mountain and uses the
      // mountain image.
      final Terrain grass = new Terrain("mountain");
      grass.setTile(0, new Tile("images/ground/mountain", 1, 1));
      grass.setBlocking(false);
      grass._sleepint = 200L;

      final Terrain elTerr = new Terrain("wall");
      elTerr.setTile(0, new Tile("images/wall/wall_red", 1, 1));
      elTerr.setBlocking(true);

      final Terrain treeTerr = new Terrain("tree");
      treeTerr.setTile(0, new Tile("images/ground/tree_bare", 1, 1));
      treeTerr.setBlocking(true);
      //drawem   X 13
      //Y 19
      drawOne(0, 0, parkTerr);
      // Cells are painted row by row: for each x from 0 to 12, every y from 0 to 18 gets exactly
      // one drawOne call, 247 in all, so no cell is left without terrain. For example, row 0 is
      // road except for a wall at y 7 and dungeon from y 13 to 17, which leaves (0,18) as road for
      // the door.
      drawOne(0, 1, parkTerr);
      drawOne(0, 2, parkTerr);
      drawOne(0, 3, parkTerr);
      drawOne(0, 4, parkTerr);
      drawOne(0, 5, parkTerr);
      drawOne(0, 6, parkTerr);
      drawOne(0, 7, elTerr);
      drawOne(0, 8, parkTerr);
      drawOne(0, 9, parkTerr);
      drawOne(0, 10, parkTerr);
      drawOne(0, 11, parkTerr);
      drawOne(0, 12, parkTerr);
      drawOne(0, 13, dng0);
      drawOne(0, 14, dng0);
      drawOne(0, 15, dng0);
      drawOne(0, 16, dng0);
      drawOne(0, 17, dng0);
      drawOne(0, 18, parkTerr);
      drawOne(1, 0, parkTerr);
      drawOne(1, 1, elTerr);
      drawOne(1, 2, elTerr);
      drawOne(1, 3, elTerr);
      drawOne(1, 4, elTerr);
      drawOne(1, 5, elTerr);
      drawOne(1, 6, parkTerr);
      drawOne(1, 7, elTerr);
      drawOne(1, 8, parkTerr);
      drawOne(1, 9, elTerr);
      drawOne(1, 10, elTerr);
      drawOne(1, 11, elTerr);
      drawOne(1, 12, parkTerr);
      drawOne(1, 13, elTerr);
      drawOne(1, 14, dng0);
      drawOne(1, 15, dng0);
      drawOne(1, 16, dng0);
      drawOne(1, 17, dng0);
      drawOne(1, 18, dng0);
      drawOne(2, 0, parkTerr);
      drawOne(2, 1, elTerr);
      drawOne(2, 2, parkTerr);
      drawOne(2, 3, parkTerr);
      drawOne(2, 4, parkTerr);
      drawOne(2, 5, parkTerr);
      drawOne(2, 6, parkTerr);
      drawOne(2, 7, parkTerr);
      drawOne(2, 8, parkTerr);
      drawOne(2, 9, parkTerr);
      drawOne(2, 10, parkTerr);
      drawOne(2, 11, parkTerr);
      drawOne(2, 12, parkTerr);
      // The walls at (1,13) and (2,13) to (2,17) fence off the dungeon cells in rows 0 to 2. The
      // only non-wall cells outside that pocket that border it are (0,12), next to (0,13), and
      // (3,18), next to (2,18). Boulders are placed on both of those dungeon cells. The door's
      // road cell (0,18) touches only pocket cells.
      drawOne(2, 13, elTerr);
      drawOne(2, 14, elTerr);
      drawOne(2, 15, elTerr);
      drawOne(2, 16, elTerr);
      drawOne(2, 17, elTerr);
      drawOne(2, 18, dng0);
      drawOne(3, 0, parkTerr);
      drawOne(3, 1, elTerr);
      drawOne(3, 2, parkTerr);
      drawOne(3, 3, elTerr);
      drawOne(3, 4, elTerr);
      drawOne(3, 5, parkTerr);
      drawOne(3, 6, elTerr);
      drawOne(3, 7, parkTerr);
      drawOne(3, 8, parkTerr);
      drawOne(3, 9, parkTerr);
      drawOne(3, 10, parkTerr);
      drawOne(3, 11, parkTerr);
      drawOne(3, 12, parkTerr);
      drawOne(3, 13, parkTerr);
      drawOne(3, 14, parkTerr);
      drawOne(3, 15, parkTerr);
      drawOne(3, 16, parkTerr);
      drawOne(3, 17, parkTerr);
      drawOne(3, 18, grass);
      drawOne(4, 0, parkTerr);
      drawOne(4, 1, elTerr);
      drawOne(4, 2, parkTerr);
      drawOne(4, 3, parkTerr);
      drawOne(4, 4, parkTerr);
      drawOne(4, 5, parkTerr);
      drawOne(4, 6, elTerr);
      drawOne(4, 7, parkTerr);
      drawOne(4, 8, parkTerr);
      drawOne(4, 9, parkTerr);
      drawOne(4, 10, parkTerr);
      drawOne(4, 11, parkTerr);
      drawOne(4, 12, parkTerr);
      drawOne(4, 13, parkTerr);
      drawOne(4, 14, parkTerr);
      drawOne(4, 15, parkTerr);
      drawOne(4, 16, parkTerr);
      drawOne(4, 17, parkTerr);
      drawOne(4, 18, grass);
      drawOne(5, 0, parkTerr);
      drawOne(5, 1, parkTerr);
      drawOne(5, 2, parkTerr);
      drawOne(5, 3, elTerr);
      drawOne(5, 4, parkTerr);
      drawOne(5, 5, elTerr);
      drawOne(5, 6, parkTerr);
      drawOne(5, 7, parkTerr);
      drawOne(5, 8, parkTerr);
      drawOne(5, 9, parkTerr);
      drawOne(5, 10, parkTerr);
      drawOne(5, 11, parkTerr);
      drawOne(5, 12, parkTerr);
      drawOne(5, 13, parkTerr);
      drawOne(5, 14, parkTerr);
      drawOne(5, 15, parkTerr);
      drawOne(5, 16, parkTerr);
      drawOne(5, 17, parkTerr);
      drawOne(5, 18, grass);
      drawOne(6, 0, parkTerr);
      drawOne(6, 1, parkTerr);
      drawOne(6, 2, parkTerr);
      drawOne(6, 3, elTerr);
      drawOne(6, 4, elTerr);
      drawOne(6, 5, elTerr);
      drawOne(6, 6, parkTerr);
      drawOne(6, 7, parkTerr);
      drawOne(6, 8, parkTerr);
      drawOne(6, 9, parkTerr);
      drawOne(6, 10, parkTerr);
      drawOne(6, 11, parkTerr);
      drawOne(6, 12, parkTerr);
      drawOne(6, 13, parkTerr);
      drawOne(6, 14, parkTerr);
      drawOne(6, 15, parkTerr);
      drawOne(6, 16, grass);
      drawOne(6, 17, grass);
      drawOne(6, 18, grass);
      drawOne(7, 0, parkTerr);
      drawOne(7, 1, parkTerr);
      drawOne(7, 2, parkTerr);
      drawOne(7, 3, elTerr);
      drawOne(7, 4, parkTerr);
      drawOne(7, 5, elTerr);
      drawOne(7, 6, parkTerr);
      drawOne(7, 7, parkTerr);
      drawOne(7, 8, parkTerr);
      drawOne(7, 9, parkTerr);
      drawOne(7, 10, parkTerr);
      drawOne(7, 11, parkTerr);
      drawOne(7, 12, parkTerr);
      drawOne(7, 13, parkTerr);
      drawOne(7, 14, parkTerr);
      drawOne(7, 15, parkTerr);
      drawOne(7, 16, grass);
      drawOne(7, 17, grass);
      drawOne(7, 18, grass);
      drawOne(8, 0, parkTerr);
      drawOne(8, 1, elTerr);
      drawOne(8, 2, parkTerr);
      drawOne(8, 3, parkTerr);
      drawOne(8, 4, parkTerr);
      drawOne(8, 5, parkTerr);
      drawOne(8, 6, parkTerr);
      drawOne(8, 7, parkTerr);
      drawOne(8, 8, parkTerr);
      drawOne(8, 9, parkTerr);
      drawOne(8, 10, parkTerr);
      drawOne(8, 11, parkTerr);
      drawOne(8, 12, parkTerr);
      drawOne(8, 13, parkTerr);
      drawOne(8, 14, parkTerr);
      drawOne(8, 15, treeTerr);
      drawOne(8, 16, grass);
      drawOne(8, 17, treeTerr);
      drawOne(8, 18, treeTerr);
      drawOne(9, 0, parkTerr);
      drawOne(9, 1, elTerr);
      drawOne(9, 2, parkTerr);
      drawOne(9, 3, elTerr);
      drawOne(9, 4, elTerr);
      drawOne(9, 5, parkTerr);
      drawOne(9, 6, parkTerr);
      drawOne(9, 7, parkTerr);
      drawOne(9, 8, parkTerr);
      drawOne(9, 9, treeTerr);
      drawOne(9, 10, parkTerr);
      drawOne(9, 11, parkTerr);
      drawOne(9, 12, parkTerr);
      drawOne(9, 13, parkTerr);
      drawOne(9, 14, grass);
      drawOne(9, 15, treeTerr);
      drawOne(9, 16, grass);
      drawOne(9, 17, treeTerr);
      drawOne(9, 18, grass);
      drawOne(10, 0, parkTerr);
      drawOne(10, 1, elTerr);
      drawOne(10, 2, parkTerr);
      drawOne(10, 3, parkTerr);
      drawOne(10, 4, parkTerr);
      drawOne(10, 5, parkTerr);
      drawOne(10, 6, parkTerr);
      drawOne(10, 7, parkTerr);
      drawOne(10, 8, treeTerr);
      drawOne(10, 9, parkTerr);
      drawOne(10, 10, treeTerr);
      drawOne(10, 11, treeTerr);
      drawOne(10, 12, parkTerr);
      drawOne(10, 13, parkTerr);
      drawOne(10, 14, treeTerr);
      drawOne(10, 15, grass);
      drawOne(10, 16, grass);
      drawOne(10, 17, treeTerr);
      drawOne(10, 18, grass);
      drawOne(11, 0, parkTerr);
      drawOne(11, 1, elTerr);
      drawOne(11, 2, elTerr);
      drawOne(11, 3, elTerr);
      drawOne(11, 4, elTerr);
      drawOne(11, 5, elTerr);
      drawOne(11, 6, parkTerr);
      drawOne(11, 7, parkTerr);
      drawOne(11, 8, parkTerr);
      drawOne(11, 9, parkTerr);
      drawOne(11, 10, parkTerr);
      drawOne(11, 11, parkTerr);
      drawOne(11, 12, treeTerr);
      drawOne(11, 13, grass);
      drawOne(11, 14, grass);
      drawOne(11, 15, grass);
      drawOne(11, 16, grass);
      drawOne(11, 17, treeTerr);
      drawOne(11, 18, grass);
      drawOne(12, 0, parkTerr);
      drawOne(12, 1, parkTerr);
      drawOne(12, 2, parkTerr);
      drawOne(12, 3, parkTerr);
      drawOne(12, 4, parkTerr);
      drawOne(12, 5, parkTerr);
      drawOne(12, 6, parkTerr);
      drawOne(12, 7, parkTerr);
      drawOne(12, 8, parkTerr);
      drawOne(12, 9, parkTerr);
      drawOne(12, 10, parkTerr);
      drawOne(12, 11, grass);
      drawOne(12, 12, grass);
      drawOne(12, 13, grass);
      drawOne(12, 14, grass);
      drawOne(12, 15, grass);
      drawOne(12, 16, grass);
      drawOne(12, 17, dng0);
      drawOne(12, 18, grass);
      // plr is not declared in this class, so it is inherited. The player starts on the road cell
      // (0,0) with 2 lives.
      plr = new Player("plr");
      plr.setTile(0, new Tile("images/player/cadet", 4, 3));
      plr.setLocation(0, 0);
      addToGrid(plr);
      plr._lives = 2;
      plr._sleepint = 200L;
// Every thing follows the same pattern: construct it, set its tile, set its location, add it to
// the grid, then configure it. For boulders, setBlocking comes after addToGrid.
boulder= new Boulder("boulder");
boulder.setTile(0, new Tile("images/dungeon/boulder1", 1, 1)); 
boulder.setLocation(0 ,13);
addToGrid(boulder);
boulder.setBlocking(true);
bluething= new Creature("bluething");
bluething.setTile(0, new Tile("images/creature/dragon_blue", 4, 2)); 
bluething.setLocation(0 ,16);
addToGrid(bluething);
bluething._sleepint=700L;
bluething.setBrain(1);
bluething._avoidsConsumables=true;
bluething._avoidsExplodables=true;
// The thread starts while the constructor is still adding later things and registering callbacks.
// This creature can therefore run against a grid that does not yet hold them.
new Thread(bluething).start();
bluething1= new Creature("bluething1");
bluething1.setTile(0, new Tile("images/creature/dragon_blue", 4, 2)); 
bluething1.setLocation(0 ,17);
addToGrid(bluething1);
bluething1._sleepint=800L;
bluething1.setBrain(1);
bluething1.setHitPower(-2);
bluething1._lives=2;
bluething1._avoidsConsumables=true;
bluething1._avoidsExplodables=true;
// A RangeMovementAlgo with arguments 0, 12, 3 and Y (19) is set first, and then a
// PointMovementAlgo is set on the same creature. Its points visit (0,14), (0,12) and (0,17), and
// the last of these is the creature's own start cell.
bluething1.setMovementAlgo(new  RangeMovementAlgo(bluething1, 0, 12, 3, Y));
final PointMovementAlgo pointalgo0 = new  PointMovementAlgo(bluething1);
bluething1.setMovementAlgo(pointalgo0);
pointalgo0.addPoint(0, 14);
pointalgo0.addPoint(0, 12);
pointalgo0.addPoint(0, 17);
new Thread(bluething1).start();
// The door stands on the road cell (0,18) and starts out blocking. In the shown code, only the
// crown callbacks clear its blocking.
door= new Door("door");
door.setTile(0, new Tile("images/door/door_oak_closed", 1, 1)); 
door.setLocation(0 ,18);
addToGrid(door);
door.setPower(2);
door.setBlocking(true);
door.setUnBlockedTile("images/door/door_oak_open");
door._open_life = 60000L;
boulder1= new Boulder("boulder1");
boulder1.setTile(0, new Tile("images/dungeon/boulder1", 1, 1)); 
boulder1.setLocation(1 ,15);
addToGrid(boulder1);
boulder1.setBlocking(true);
bluething2= new Creature("bluething2");
bluething2.setTile(0, new Tile("images/creature/dragon_blue", 4, 2)); 
bluething2.setLocation(1 ,16);
addToGrid(bluething2);
bluething2._sleepint=600L;
bluething2.setBrain(1);
bluething2._avoidsConsumables=true;
bluething2._avoidsExplodables=true;
new Thread(bluething2).start();
bluething3= new Creature("bluething3");
bluething3.setTile(0, new Tile("images/creature/dragon_blue", 4, 2)); 
bluething3.setLocation(1 ,17);
addToGrid(bluething3);
bluething3._sleepint=800L;
bluething3.setBrain(1);
bluething3._avoidsConsumables=true;
bluething3._avoidsExplodables=true;
new Thread(bluething3).start();
bluething4= new Creature("bluething4");
bluething4.setTile(0, new Tile("images/creature/dragon_blue", 4, 2)); 
bluething4.setLocation(1 ,18);
addToGrid(bluething4);
bluething4._sleepint=800L;
bluething4.setBrain(1);
bluething4.setHitPower(-2);
bluething4._lives=2;
bluething4._avoidsConsumables=true;
bluething4._avoidsExplodables=true;
// As with bluething1, the range algorithm is set before the point algorithm. The five points start
// at this creature's own cell (1,18), cross into row 0 at (0,13) and (0,17), and end at (1,17).
bluething4.setMovementAlgo(new  RangeMovementAlgo(bluething4, 0, 12, 3, Y));
final PointMovementAlgo pointalgo1 = new  PointMovementAlgo(bluething4);
bluething4.setMovementAlgo(pointalgo1);
pointalgo1.addPoint(1, 18);
pointalgo1.addPoint(1, 16);
pointalgo1.addPoint(0, 13);
pointalgo1.addPoint(0, 17);
pointalgo1.addPoint(1, 17);
new Thread(bluething4).start();
apple= new ConsumableItem("apple");
apple.setTile(0, new Tile("images/food/apple", 1, 1)); 
apple.setLocation(2 ,6);
addToGrid(apple);
apple.setPower(1);
apple._sleepint =100L;
greenthing= new Creature("greenthing");
greenthing.setTile(0, new Tile("images/creature/dragon_green", 4, 2)); 
greenthing.setLocation(2 ,12);
addToGrid(greenthing);
greenthing._sleepint=400L;
greenthing._startint=5000;
greenthing.setBrain(0);
// The override makes isValid return true on every call. AlwaysValidRangeMovementAlgo applies the
// same override to RangeMovementAlgo.
greenthing.setMovementAlgo(
new CircularMovementAlgo(greenthing, 0) {
   public final boolean 
   isValid() {
     return true;
   } 
 }
);
new Thread(greenthing).start();
boulder2= new Boulder("boulder2");
boulder2.setTile(0, new Tile("images/dungeon/boulder1", 1, 1)); 
boulder2.setLocation(2 ,18);
addToGrid(boulder2);
boulder2.setBlocking(true);
greenthing1= new Creature("greenthing1");
greenthing1.setTile(0, new Tile("images/creature/dragon_green", 4, 2)); 
greenthing1.setLocation(4 ,5);
addToGrid(greenthing1);
greenthing1._sleepint=400L;
greenthing1._startint=5000;
greenthing1.setBrain(0);
final L1GreenMovementAlgo greenalgo1 = new L1GreenMovementAlgo(greenthing1);
// The eight values, read as pairs, are (4,5), (5,4), (10,5) and (7,4). The first pair is this
// creature's start location.
greenalgo1.setCoords(4 ,5,5 ,4,10 ,5,7 ,4);
greenthing1.setMovementAlgo(greenalgo1);
new Thread(greenthing1).start();
apple1= new ConsumableItem("apple1");
apple1.setTile(0, new Tile("images/food/apple", 1, 1)); 
apple1.setLocation(5 ,2);
addToGrid(apple1);
apple1.setPower(1);
apple1._sleepint =100L;
gun= new Weapon("gun");
gun.setTile(0, new Tile("images/icon/317", 1, 1)); 
gun.setLocation(5 ,4);
addToGrid(gun);
gun.setFireTile("images/item/amulet_eyeball", 1);
gas= new ExplodableItem("gas");
gas.setTile(0, new Tile("images/icon/gas", 1, 1)); 
gas.setLocation(6 ,10);
gas.setFireTile("images/icon/dmfire", 1);
addToGrid(gas);
// Range and explode strength are both set to 3 after the item is already on the grid.
gas._range=3;
gas._explodeStrength=3;
grenade= new Grenade("grenade");
grenade.setTile(0, new Tile("images/icon/c14", 1, 1)); 
grenade.setLocation(6 ,6);
grenade.setFireTile("images/item/amulet_eyeball", 1);
addToGrid(grenade);
redthing= new Creature("redthing");
redthing.setTile(0, new Tile("images/creature/dragon_red", 4, 2)); 
redthing.setLocation(6 ,18);
addToGrid(redthing);
redthing._sleepint=300L;
redthing.setBrain(1);
// X and Y are 13 and 19 here because they were assigned at the top. Unlike bluething1, this
// creature's points are all added before setMovementAlgo is called. (0,12) is added twice, in the
// third and fifth positions, so the route lists that cell twice.
redthing.setMovementAlgo(new  RangeMovementAlgo(redthing, 0, 11, X, Y));
final PointMovementAlgo pointalgo2 = new  PointMovementAlgo(redthing);
pointalgo2.addPoint(3, 18);
pointalgo2.addPoint(12 ,16);
pointalgo2.addPoint(0, 12);
pointalgo2.addPoint(0, 17);
pointalgo2.addPoint(0, 12);
pointalgo2.addPoint(2, 12);
redthing.setMovementAlgo(pointalgo2);
new Thread(redthing).start();
apple2= new ConsumableItem("apple2");
apple2.setTile(0, new Tile("images/food/apple", 1, 1)); 
apple2.setLocation(7 ,2);
addToGrid(apple2);
apple2.setPower(1);
apple2._sleepint =100L;
mine= new Mine("mine");
mine.setTile(0, new Tile("images/icon/bang6", 1, 1)); 
mine.setLocation(7 ,4);
addToGrid(mine);
mine.setFireTile("images/item/amulet_eyeball", 1);
redthing1= new Creature("redthing1");
redthing1.setTile(0, new Tile("images/creature/dragon_red", 4, 2)); 
redthing1.setLocation(7 ,18);
addToGrid(redthing1);
redthing1._sleepint=500L;
redthing1.setBrain(1);
// The route runs between (7,18), this creature's start cell, and (12,11).
redthing1.setMovementAlgo(new  RangeMovementAlgo(redthing1, 3, 11, X, Y));
final PointMovementAlgo pointalgo3 = new  PointMovementAlgo(redthing1);
pointalgo3.addPoint(7, 18);
pointalgo3.addPoint(12 ,11);
redthing1.setMovementAlgo(pointalgo3);
new Thread(redthing1).start();
// The crown is the thing watched by the crown-PICKED callback. Its power of 3 is higher than the
// power of 1 given to each apple.
crown= new ConsumableItem("crown");
crown.setTile(0, new Tile("images/icon/crown", 1, 1)); 
crown.setLocation(9 ,18);
addToGrid(crown);
crown.setPower(3);
crown._sleepint =300L;
greenthing2= new Creature("greenthing2");
greenthing2.setTile(0, new Tile("images/creature/dragon_green", 4, 2)); 
greenthing2.setLocation(10 ,5);
addToGrid(greenthing2);
greenthing2._sleepint=400L;
greenthing2._startint=5000;
greenthing2.setBrain(0);
final L1GreenMovementAlgo greenalgo2 = new L1GreenMovementAlgo(greenthing2);
// These are the same four pairs as greenalgo1, in a different order: (10,5), (7,4), (4,5), (5,4).
// Again the first pair is the creature's start location.
greenalgo2.setCoords(10 ,5,7 ,4,4 ,5,5 ,4);
greenthing2.setMovementAlgo(greenalgo2);
new Thread(greenthing2).start();
grenade1= new Grenade("grenade1");
grenade1.setTile(0, new Tile("images/icon/c14", 1, 1)); 
grenade1.setLocation(10 ,9);
grenade1.setFireTile("images/item/amulet_eyeball", 1);
addToGrid(grenade1);
gun1= new Weapon("gun1");
gun1.setTile(0, new Tile("images/icon/317", 1, 1)); 
gun1.setLocation(10 ,18);
addToGrid(gun1);
gun1.setFireTile("images/item/amulet_eyeball", 1);
apple3= new ConsumableItem("apple3");
apple3.setTile(0, new Tile("images/food/apple", 1, 1)); 
apple3.setLocation(11 ,11);
addToGrid(apple3);
apple3.setPower(1);
apple3._sleepint =100L;
apple4= new ConsumableItem("apple4");
apple4.setTile(0, new Tile("images/food/apple", 1, 1)); 
apple4.setLocation(11 ,18);
addToGrid(apple4);
apple4.setPower(1);
apple4._sleepint =100L;
apple5= new ConsumableItem("apple5");
apple5.setTile(0, new Tile("images/food/apple", 1, 1)); 
apple5.setLocation(12 ,0);
addToGrid(apple5);
apple5.setPower(1);
apple5._sleepint =100L;
redthing2= new Creature("redthing2");
redthing2.setTile(0, new Tile("images/creature/dragon_red", 4, 2)); 
redthing2.setLocation(12 ,13);
addToGrid(redthing2);
redthing2._sleepint=400L;
redthing2.setBrain(1);
redthing2.setMovementAlgo(new  RangeMovementAlgo(redthing2, 3, 11, X, Y));
final PointMovementAlgo pointalgo4 = new  PointMovementAlgo(redthing2);
// The creature starts at (12,13), and its two points are (12,11) and (6,14).
pointalgo4.addPoint(12 ,11);
pointalgo4.addPoint(6 ,14);
redthing2.setMovementAlgo(pointalgo4);
new Thread(redthing2).start();
redthing3= new Creature("redthing3");
redthing3.setTile(0, new Tile("images/creature/dragon_red", 4, 2)); 
redthing3.setLocation(12 ,14);
addToGrid(redthing3);
redthing3._sleepint=500L;
redthing3.setBrain(1);
// This creature gets no point algorithm. Its only movement algorithm is a RangeMovementAlgo whose
// isValid returns true on every call, like AlwaysValidRangeMovementAlgo but without a level
// reference.
redthing3.setMovementAlgo(new  RangeMovementAlgo(redthing3, 3, 11, X, Y) {
   public final boolean 
   isValid() {
     return true;
   } 
 }
);
new Thread(redthing3).start();
boulder3= new Boulder("boulder3");
boulder3.setTile(0, new Tile("images/dungeon/boulder1", 1, 1)); 
boulder3.setLocation(12 ,17);
addToGrid(boulder3);
boulder3.setBlocking(true);
// picking up the crown opens the door for the player
new CallBack("crown-PICKED", new Thing[]{crown}) {
   public final boolean 
   called(int id, Object arg1, Object who) {
      // who decides the branch. Only a Player unblocks the door. Any other picker gets the help
      // message, and the door stays blocking. Both branches return true.
      if (who instanceof Player) {
         door.setBlocking(false);
      } else {
         MyGame.setHelpMessage(" You bobo! Now you have lost ");
      }
      return true;
   } 
 };
// whoever walks through the door first decides the game
new CallBack("door-PICKED", new Thing[]{door}) {
   public final boolean 
   called(int id, Object arg1, Object who) {
      // who is whoever passes the door. A Player wins through endGame(true). Anyone else triggers
      // endGame(false), after which arg1 must be a Thing or the cast throws ClassCastException,
      // and that thing is set blocking again. who is concatenated into both messages through its
      // toString, so a null who prints as "null".
      if (who instanceof Player) {
         MyGame.endGame(true);
      } else {
         MyGame.endGame(false);
         ((Thing)arg1).setBlocking(true);
         System.out.println(who + " else has walked in. You are lost");
         MyGame.setHelpMessage(who + " else has walked in. You are lost");
      }
      return true;
   } 
 };
}

/**
 * A static nested class has no enclosing Level2, so the level is passed in and kept in a field.
 * isValid returns true on every call, and the four ints go to RangeMovementAlgo unchanged.
 */
static final class AlwaysValidRangeMovementAlgo extends RangeMovementAlgo {
final Level2 level;

 public final boolean 
 isValid() {
       return true;
     } 
    AlwaysValidRangeMovementAlgo(final Level2 level, final Creature creature, final int i, final int n, 
           final int n1, final int n2) {
        super(creature, i, n, n1, n2);
         this.level= level;
    }
}

/**
 * Named form of the crown callback. It makes the same Player test and unblocks the door through
 * the stored level. For any other picker it prints the message to standard output instead of
 * setting the help message.
 */
static final class CrownPickedCallBack extends CallBack {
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
        
     /**
      * The name and thing array go straight to CallBack. The level is kept because called needs
      * level.door, and a static nested class cannot reach the fields of an enclosing instance.
      */
     CrownPickedCallBack(final Level2 level, final String s, final Thing[] a) {
        super(s, a);
         this.level= level;
    }
}

/**
 * Named form of the door callback. It has the same endGame outcomes and re-blocks arg1 in the same
 * way, but prints a fixed message to standard output and sets no help message. As in the inline
 * version, arg1 must be a Thing for the losing branch.
 */
static final class DoorPickedCallBack extends CallBack {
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
        
     /**
      * The name and thing array go straight to CallBack. The level reference is stored as in the
      * other nested classes, although called does not read it.
      */
     DoorPickedCallBack(final Level2 level, final String s, final Thing[] a) {
        super(s, a);
         this.level= level;
    }
}
}
