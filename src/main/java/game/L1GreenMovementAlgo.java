package game;

/**
 * For the Green level 1
 *
 * Protects main pill, then the pill on the other side,
 * then tracks the Player
 *
 */

public class L1GreenMovementAlgo extends DefaultMovementAlgo {
	public static final String P = "L1GreenMovementAlgo";
	public Creature _creature;
	public CircularMovementAlgo track1;
	public int _dir;
	public int ctr;
	Player plr;
	boolean togo;
	int _tx, _ty, _px, _py;
	int _tx2, _ty2, _px2, _py2;
	
	/**
	 * The t coordinates are where the creature walks to, and the p coordinates are the pill it
	 * then circles. The second set is for the other pill.
	 */
	public void setCoords (int t1, int t2, int p1, int p2, int t3, int t4, int p3, int p4) {
		_tx = t1;
		_ty = t2;
		_px = p1;
		_py = p2;
		_tx2 = t3;
		_ty2 = t4;
		_px2 = p3;
		_py2 = p4;
	}

	
	/**
	 * Determines the next move of the creature
	 */
	public void determineNextMove() {
		if (plr == null)
			plr = (Player) MyGame.gameMap.get("player");

		// ctr is the phase: 0 guards the first pill, 1 the second, and anything higher chases the
		// player. The cases fall through on purpose, so a new phase acts in the same frame.
		switch (ctr) {
		case 0:
			if (togo) {
				// trackMovement returns true while the creature is still travelling.
				togo = trackMovement(_tx, _ty, _creature);
				if (togo)
					return;
			}

			if (track1 == null) {
				track1 = new CircularMovementAlgo(_creature, 0);
				track1.protect(_px, _py); //circle the pill
			}

			// keep circling while the target is valid
			if (track1.isValid()) {
				track1.determineNextMove();
				return;
			}
			ctr++; //1
			togo=true;
			track1 = null;

		case 1:
			//see other pill
			if (MyGame.getGrid(_px2, _py2).getThings().size() > 0) {
				if (togo) {
					togo = trackMovement(_tx2, _ty2, _creature);
					if (togo)
							return;
				}
			} else {
				ctr++;
			}
			
			if (ctr == 1) {
				if (track1 == null) {
					track1 = new CircularMovementAlgo(_creature, 0);
					track1.protect(_px2, _py2);
				}

				// keep circling while the target is valid
				if (track1.isValid()) {
					track1.determineNextMove();
					return;
				}
			}
			// This leaves ctr at 2, or 3 when the pill was gone, and both reach default.
			ctr++; //2
			track1 = null;
			
		default:
			//else waylay player
			trackMovement(plr, _creature);
		}

	}

	/**
	 * For a particular algorithm is the target valid then true else false
	 */
	public boolean isValid() {
		// This algorithm never retires itself.
		return true;
	}

	

	
	private final void initFields () {
		_dir = 0;
		ctr = 0;
		togo = true;
	}
	
	public L1GreenMovementAlgo(Creature creature) {
		super(creature);
		initFields();
		_creature = creature;
		plr = (Player) MyGame.gameMap.get("player"); 
	}
} //L1GreenMovementAlgo
