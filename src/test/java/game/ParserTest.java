/*
 * Tests the level generator, Parser.main. The text is written to a temporary file, and the
 * parser's standard output and error are captured and returned to the test. The example level's
 * output must contain the expected declarations, start each creature's thread before the closing
 * marker, and compile against the built game classes. A grid character with no OBJ line must be
 * reported on standard error.
 */
package game;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;

import javax.tools.ToolProvider;

import org.junit.Test;

/**
 * The level generator prints a TileMap subclass that compiles beside the game's classes.
 */
public class ParserTest {

	/** Runs Parser.main on the text and returns what it printed on standard output and error. */
	static String[] parse (String text) throws Exception {
		Path in = Files.createTempFile ("level", ".txt");
		Files.writeString (in, text);
		ByteArrayOutputStream out = new ByteArrayOutputStream (), err = new ByteArrayOutputStream ();
		PrintStream stdout = System.out, stderr = System.err;
		System.setOut (new PrintStream (out, true));
		System.setErr (new PrintStream (err, true));
		// Restoring the streams in finally keeps the real streams in place even when Parser.main
		// throws.
		try {
			Parser.main (new String[] {in.toString ()});
		} finally {
			System.setOut (stdout);
			System.setErr (stderr);
		}
		return new String[] {out.toString (), err.toString ()};
	}

	@Test
	public void theExampleLevelGivesAClassThatCompilesAndHoldsTheGridsObjects () throws Exception {
		// Element 0 holds the generated source, printed on standard output.
		String src = parse (new String (Files.readAllBytes (new File ("levels/level3.txt").toPath ())))[0];
		assertTrue (src.contains ("public class Level3 extends TileMap {"));
		assertTrue (src.contains ("drawOne(1,1,road);"));
		assertTrue (src.contains ("plr.setLocation(1,1);"));
		assertTrue (src.contains ("apple.setLocation(1,2);"));
		assertTrue (src.contains ("ravana.setLocation(1,3);"));
		// The creature's thread starts in the constructor, after the creature is made.
		assertTrue (src.indexOf ("t_ravana.start();") > src.indexOf ("ravana= new Creature"));
		assertTrue (src.indexOf ("t_ravana.start();") < src.indexOf ("/* ******"));

		Path dir = Files.createTempDirectory ("level3");
		Files.writeString (dir.resolve ("Level3.java"), src);
		// Compiling against target/classes lets TileMap and the other game types resolve. Because
		// the class is in package game, it is written to game/Level3.class under dir.
		int rc = ToolProvider.getSystemJavaCompiler ().run (null, null, null, "-cp", "target/classes", "-d",
				dir.toString (), dir.resolve ("Level3.java").toString ());
		assertEquals (0, rc);
		assertTrue (Files.exists (dir.resolve ("game/Level3.class")));
	}

	@Test
	public void aGridCharacterWithNoObjLineIsReported () throws Exception {
		// The grid row uses "x", which no OBJ line defines, so the report is expected in element
		// 1, standard error.
		String[] out = parse ("LEVEL 4\nOBJ:. Terrain~road~images/ground/road\nGRID\n0 . x\nENDGRID\n");
		assertTrue (out[1].contains ("x NOT FOUND"));
	}
}
