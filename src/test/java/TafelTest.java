import static org.junit.jupiter.api.Assertions.assertNotNull;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;

/**
 * Opens the real board window for each test and sends it mouse events on the event thread.
 */
abstract class TafelTest {
	
	JWB_Tafel tafel;
	JBoardPanel board;
	
	interface Step {
		void run() throws Exception;
	}
	
	static void onEdt(Step step) throws Exception {
		Exception [] fehler = new Exception[1];
		SwingUtilities.invokeAndWait(() -> {
			try {
				step.run();
			} catch (Exception e) {
				fehler[0] = e;
			}
		});
		if (fehler[0] != null) throw fehler[0];
	}
	
	@BeforeEach
	void open() throws Exception {
		onEdt(() -> {
			tafel = new JWB_Tafel();
			board = tafel.BoardPanel;
		});
	}
	
	@AfterEach
	void close() throws Exception {
		onEdt(() -> tafel.dispose());
	}
	
	static void mouse(Component c, int id, int x, int y) throws Exception {
		onEdt(() -> c.dispatchEvent(new MouseEvent(c, id, System.currentTimeMillis(), InputEvent.BUTTON1_DOWN_MASK, x, y, 1, false, MouseEvent.BUTTON1)));
	}
	
	/** Presses at the first point, drags through the others and releases at the last. */
	static void stroke(Component c, int... xy) throws Exception {
		mouse(c, MouseEvent.MOUSE_PRESSED, xy[0], xy[1]);
		for (int i = 2; i < xy.length; i += 2) mouse(c, MouseEvent.MOUSE_DRAGGED, xy[i], xy[i+1]);
		mouse(c, MouseEvent.MOUSE_RELEASED, xy[xy.length-2], xy[xy.length-1]);
	}
	
	void stroke(int... xy) throws Exception {
		stroke(board, xy);
	}
	
	/** Pixel of the drawing layer as 0xAARRGGBB. */
	int pixel(int x, int y) {
		return board.image.getRGB(x, y);
	}
	
	static void click(AbstractButton b) throws Exception {
		onEdt(b::doClick);
	}
	
	/** The toolbar button that JMenuPanel keeps in the field of that name. */
	AbstractButton button(String name) throws Exception {
		java.lang.reflect.Field feld = JMenuPanel.class.getDeclaredField(name);
		feld.setAccessible(true);
		return (AbstractButton) feld.get(tafel.MenuPanel);
	}
	
	void click(String name) throws Exception {
		click(button(name));
	}
	
	/** Clicks b, then presses the button labelled choice in the modal dialog of that title that it opens. */
	static void answer(AbstractButton b, String title, String choice) throws Exception {
		SwingUtilities.invokeLater(b::doClick);
		JButton knopf = null;
		for (int i = 0; knopf == null && i < 100; i++) {
			Thread.sleep(50);
			for (Window w : Window.getWindows())
				if (w instanceof JDialog && w.isShowing() && ((JDialog) w).getTitle().equals(title)) knopf = find((JDialog) w, choice);
		}
		assertNotNull(knopf, title);
		onEdt(knopf::doClick);
		onEdt(() -> {});
	}
	
	static JButton find(Container c, String text) {
		for (Component k : c.getComponents()) {
			if (k instanceof JButton && text.equals(((JButton) k).getText())) return (JButton) k;
			JButton innen = k instanceof Container ? find((Container) k, text) : null;
			if (innen != null) return innen;
		}
		return null;
	}
}
