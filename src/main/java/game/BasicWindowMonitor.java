package game;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Window listener of the game frame: closing the window ends the program.
 */
public class BasicWindowMonitor extends WindowAdapter {

	public void windowClosing (WindowEvent e) {
		System.exit (0);
	}
}
