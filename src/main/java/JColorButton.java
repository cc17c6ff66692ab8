import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.image.BufferedImage;

/**
 * Pen colour button. Its cursor is the pen cursor in its colour: a small square with a dark
 * outline, hot spot in the middle. The board takes it for pencil mode.
 */
public class JColorButton extends JMenuButton {
	
	private Color color;
	
	public JColorButton (String name, Color color) {
		super(name);
		this.color = color;
		BufferedImage pen = new BufferedImage(32, 32, BufferedImage.TYPE_INT_ARGB);
		Graphics2D g = pen.createGraphics();
		g.setColor(color);
		g.fillRect(13, 13, 6, 6);
		g.setColor(Color.DARK_GRAY);
		g.drawRect(12, 12, 7, 7);
		g.dispose();
		setCursor(Toolkit.getDefaultToolkit().createCustomCursor(pen, new Point(16, 16), name));
	}
	
	public Color getColor() {
		return color;
	}
	
}
