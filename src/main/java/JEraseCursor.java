import java.awt.Color;
import java.awt.Cursor;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.image.BufferedImage;

/**
 * Eraser cursor: a w x h square outline with its hot spot in the middle. The board erases a
 * square of the same size.
 */
public class JEraseCursor {
	
	private int width, height;
	private Cursor cursor;
	
	public JEraseCursor (int w, int h) {
		width = w;
		height = h;
		BufferedImage bild = new BufferedImage(32, 32, BufferedImage.TYPE_INT_ARGB);
		Graphics2D g = bild.createGraphics();
		g.setColor(Color.BLACK);
		g.drawRect(16-w/2, 16-h/2, w-1, h-1);
		g.dispose();
		cursor = Toolkit.getDefaultToolkit().createCustomCursor(bild, new Point(16, 16), "eraser"+w);
	}
	
	public Cursor getCursor() {
		return cursor;
	}
	
	public int getWidth() {
		return width;
	}
	
	public int getHeight() {
		return height;
	}
	
}
