/*
 * Saves, opens and exports the board through the methods the popup items call, using files in a
 * JUnit temporary directory instead of a chooser. Each board call runs on the event thread through
 * onEdt, and results are compared as raw ARGB arrays and style records.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import javax.imageio.ImageIO;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The code that the popup's Open, Save and Export items run, with a file instead of the chooser.
 */
class FileTest extends TafelTest {
	
	@TempDir
	Path dir;
	
	@Test
	void savedBoardOpensAgainWithTheSamePixelsAndStyles() throws Exception {
		onEdt(() -> board.setBackStyle(1));
		stroke(100, 100, 140, 130, 200, 100);
		// These snapshots of both layers and of the style record, taken before saving, are the
		// values expected after reopening.
		int [] drawn = board.image.getRGB(90, 90, 120, 50, null, 0, 120);
		int [] ruled = board.background.getRGB(0, 0, 300, 300, null, 0, 300);
		String styles = board.background.getAllStyles();
		File file = dir.resolve("board.zip").toFile();
		onEdt(() -> board.saveBoard(file));
		// Clearing and ruling with another style change both layers, so matching arrays afterwards
		// can only come from the file.
		onEdt(() -> {
			board.clearAll();
			board.setBackStyle(2);
		});
		onEdt(() -> assertTrue(board.openBoard(file)));
		assertArrayEquals(drawn, board.image.getRGB(90, 90, 120, 50, null, 0, 120));
		assertArrayEquals(ruled, board.background.getRGB(0, 0, 300, 300, null, 0, 300));
		assertEquals(styles, board.background.getAllStyles());
	}
	
	@Test
	void exportShowsRulingAndDrawingOnWhite() throws Exception {
		onEdt(() -> board.setBackStyle(1));
		stroke(100, 200, 300, 200);
		File file = dir.resolve("board.png").toFile();
		onEdt(() -> board.exportBoard(file));
		BufferedImage bild = ImageIO.read(file);
		// Masking with 0xffffff drops alpha: row 10 of the export must be white, row 50 must match
		// the background layer there, and the black stroke at row 200 gives 0.
		assertEquals(0xffffff, bild.getRGB(10, 10) & 0xffffff);
		assertEquals(board.background.getRGB(10, 50) & 0xffffff, bild.getRGB(10, 50) & 0xffffff);
		assertEquals(0, bild.getRGB(200, 200) & 0xffffff);
	}
	
	@Test
	void aFileThatIsNoBoardChangesNothing() throws Exception {
		onEdt(() -> board.setBackStyle(1));
		stroke(100, 100, 200, 100);
		String styles = board.background.getAllStyles();
		File file = dir.resolve("notes.txt").toFile();
		Files.writeString(file.toPath(), "no board");
		// openBoard reports false for a plain text file, and the earlier stroke and style record
		// must be left as they were.
		onEdt(() -> assertFalse(board.openBoard(file)));
		assertEquals(0xff000000, pixel(150, 100));
		assertEquals(styles, board.background.getAllStyles());
	}
}
