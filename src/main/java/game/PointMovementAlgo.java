/*
 * Moves a creature along a looping list of waypoints. determineNextMove keeps steering toward the
 * current point through trackMovement. Once trackMovement returns false, it advances to the next
 * point, wrapping to the first after the last. Points must be added with addPoint before the first
 * move.
 */
package game;

import java.awt.Point;
import java.util.ArrayList;

//***********************************
public class PointMovementAlgo extends DefaultMovementAlgo {
//***********************************

	   public static final boolean debug = false;
	    public final static String P = "PointMovementAlgo";
	    public Point _currPoint=null;
	    ArrayList _list;
	    public int _index;
	    
		public void addPoint (Point amovpoint) {
			_list.add (amovpoint);
		}
		
		public void addPoint (int x, int y) {
			_list.add (new Point (x,y));
		}

		public Point nextPoint  () {
			// Wraps the index at the end, so with 3 points successive calls use indices 0, 1, 2,
			// 0. With no points, get(0) throws IndexOutOfBoundsException.
			if (_index == _list.size()) {
				_index = 0;
			}
			Point movPoint = (Point) _list.get (_index);
			_index++;
			return movPoint;
		} //End nextPoint

		//======================================================
	    // :: Heuristic Routines:
		//======================================================
	    public void determineNextMove (){
	    	int tx;
			int ty;
	    	if (_currPoint == null) {
	    		_currPoint = nextPoint();
	    	}
	        tx=_currPoint.x;
	        ty=_currPoint.y;
	        
	        try {
	            // A true result keeps the same target for the next call, and false moves on to the
	            // next point; exceptions here are printed, not rethrown.
	            if (trackMovement (tx,ty,_creature)) return;
	            _currPoint = nextPoint();
	        } catch (Exception exc) {
	            System.err.println ("PointMovementAlgo L EXC:"+exc.toString());
	            exc.printStackTrace();
	        }
	    }
	    
	    /**
	     * Always valid and never removed, so the creature keeps patrolling its points.
	     */
	    public boolean isValid ()  {return true;} //Always Valid
	    public boolean removeWhenInvalid (){return false;}	
	    
//======================================================
	    private final void init() {
//======================================================
	    	_currPoint=null;	    	
	    }
	    
	public PointMovementAlgo (Creature creat) {
		super (creat);
		init();
		_list = new ArrayList();
		_index = 0;
	}
	
} //End Class
