/*
 * Checks the window-level controls: background rulings and the style lines they append, keyboard
 * and wheel scrolling, painting after resizes, the fullscreen toggle, the clear dialog, the About
 * box and exit. Dialog tests go through answer, which starts the click with invokeLater and polls
 * the open windows for the modal dialog. The exit test runs this class's main in a separate JVM
 * and checks its status and output.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.awt.Frame;
import java.awt.event.KeyEvent;
import java.awt.image.BufferedImage;
import java.awt.event.MouseWheelEvent;

import org.junit.jupiter.api.Test;

class WindowTest extends TafelTest {
	
	/**
	 * Any non-zero ARGB value in the background layer counts as ruled; coordinates are image rows,
	 * not window rows.
	 */
	boolean ruled(int x, int y) {
		return board.background.getRGB(x, y) != 0;
	}
	
	/**
	 * The style record holds one line per ruling, so its last line belongs to the most recent one.
	 */
	String lastStyle() {
		String [] lines = board.background.getAllStyles().split("\n");
		return lines[lines.length-1];
	}
	
	@Test
	void rulingsArePaintedFromTheOffsetDownAndRecorded() throws Exception {
		// At offset 1000 the ruling starts from row 1000, so row 1050 is ruled and row 950 is not;
		// the second field of each style line echoes that offset.
		onEdt(() -> board.scroll(1000));
		click("linien");
		assertTrue(ruled(10, 1050));
		assertFalse(ruled(10, 950));
		assertEquals("backgroundstyle 1 1000 50 0 127 192 255", lastStyle());
		click("karos");
		assertTrue(ruled(40, 1010));
		assertFalse(ruled(40, 990));
		// Row 1050 at column 10 was on a line of the previous ruling, so karos must have replaced
		// it rather than drawn on top.
		assertFalse(ruled(10, 1050));
		assertEquals("backgroundstyle 2 1000 40 0 127 192 255", lastStyle());
		click("noten");
		assertTrue(ruled(10, 1050) && ruled(10, 1130) && ruled(10, 1230));
		assertFalse(ruled(10, 1060) || ruled(10, 1180));
		assertEquals("backgroundstyle 3 1000 100 20 127 192 255", lastStyle());
		click("leer");
		assertFalse(ruled(10, 1050));
		assertEquals("backgroundstyle 0 1000 0 0 127 192 255", lastStyle());
	}
	
	/**
	 * Keys go to the window, not to the board panel.
	 */
	void key(int code) throws Exception {
		onEdt(() -> tafel.dispatchEvent(new KeyEvent(tafel, KeyEvent.KEY_PRESSED, System.currentTimeMillis(), 0, code, KeyEvent.CHAR_UNDEFINED)));
	}
	
	@Test
	void keysAndWheelMoveTheOffset() throws Exception {
		int h = board.getHeight();
		key(KeyEvent.VK_DOWN);
		// Down and up move by 1 and page keys by half the board height, so 1 + h/2 minus 1 minus
		// h/2 lands back on 0.
		assertEquals(1, board.offset);
		key(KeyEvent.VK_PAGE_DOWN);
		assertEquals(1 + h/2, board.offset);
		key(KeyEvent.VK_UP);
		assertEquals(h/2, board.offset);
		key(KeyEvent.VK_PAGE_UP);
		assertEquals(0, board.offset);
		key(KeyEvent.VK_END);
		assertEquals(JBoardPanel.maxY - h, board.offset);
		key(KeyEvent.VK_HOME);
		assertEquals(0, board.offset);
		// Wheel rotation 2 with scroll amount 3 is 6 units, and the expected offset of 120 means
		// 20 px per unit.
		onEdt(() -> board.dispatchEvent(new MouseWheelEvent(board, MouseWheelEvent.MOUSE_WHEEL, System.currentTimeMillis(), 0, 100, 100, 0, false, MouseWheelEvent.WHEEL_UNIT_SCROLL, 3, 2)));
		assertEquals(120, board.offset);
	}
	
	/**
	 * Painting into an off-screen image runs the board's paint code directly inside the same
	 * event-thread step as the resize.
	 */
	void growAndPaint(int width, int more) throws Exception {
		onEdt(() -> {
			tafel.setSize(width, tafel.getHeight()+more);
			tafel.validate();
			board.paint(new BufferedImage(board.getWidth(), board.getHeight(), BufferedImage.TYPE_INT_ARGB).createGraphics());
		});
	}
	
	@Test
	void theBoardStillPaintsWhenTheWindowGrowsAtTheBottomOrPastTheCanvasWidth() throws Exception {
		// From the last position, a taller window must pull the offset back to maxY minus the new
		// height; the wide case only has to paint without throwing.
		key(KeyEvent.VK_END);
		growAndPaint(tafel.getWidth(), 100);
		assertEquals(JBoardPanel.maxY - board.getHeight(), board.offset);
		growAndPaint(2300, 0);
	}
	
	@Test
	void fullscreenSwitchesBetweenMaximizedAndNormal() throws Exception {
		click("fullscreen");
		assertEquals(Frame.MAXIMIZED_BOTH, tafel.getExtendedState());
		click("fullscreen");
		assertEquals(Frame.NORMAL, tafel.getExtendedState());
	}
	
	@Test
	void newClearsTheWindowEverythingOrNothing() throws Exception {
		I18N messages = I18N.getInstance();
		String title = messages.getStr("clear.title");
		// One stroke lands at image row 100 and one at row 1100, then the view returns to the top,
		// so clear-window should remove only the first.
		stroke(100, 100, 200, 100);
		onEdt(() -> board.scroll(1000));
		stroke(100, 100, 200, 100);
		onEdt(() -> board.scroll(-1000));
		answer(button("newscreen"), title, messages.getStr("clear.cancel"));
		assertTrue(pixel(150, 100) != 0 && pixel(150, 1100) != 0);
		answer(button("newscreen"), title, messages.getStr("clear.window"));
		assertTrue(pixel(150, 100) == 0 && pixel(150, 1100) != 0);
		answer(button("newscreen"), title, messages.getStr("clear.all"));
		assertEquals(0, pixel(150, 1100));
	}
	
	@Test
	void aboutOpensTheAboutBox() throws Exception {
		// The About item is reached through the board's popup menu, and OK is the only button the
		// box offers.
		JPopup popup = (JPopup) board.getComponentPopupMenu();
		answer(popup.infoItem, I18N.getInstance().getStr("info.title"), "OK");
	}
	
	@Test
	void exitPrintsTheStylesAndEndsWithStatusZero() throws Exception {
		// The child uses the same Java home and class path, and redirectErrorStream puts both
		// output streams into out, which is shown if an assertion fails.
		String java = System.getProperty("java.home") + "/bin/java";
		Process child = new ProcessBuilder(java, "-cp", System.getProperty("java.class.path"), "WindowTest").redirectErrorStream(true).start();
		String out = new String(child.getInputStream().readAllBytes());
		assertEquals(0, child.waitFor(), out);
		// This is the style line of a lines ruling at offset 0, which main creates before clicking
		// exit.
		assertTrue(out.contains("backgroundstyle 1 0 50 0 127 192 255"), out);
	}
	
	/** The child JVM of the exit test: rules the board with lines, then clicks exit. */
	public static void main(String [] args) throws Exception {
		// The child has no JUnit lifecycle, so main calls open itself to build the window on the
		// event thread.
		WindowTest run = new WindowTest();
		run.open();
		run.click("linien");
		run.click("exit");
	}
}
