/*
 * Holds the drawing layer as a transparent ARGB image, with a pencil context for strokes and
 * images and an eraser context whose fills clear pixels. Pen colour and style index live in fields
 * and reach the pencil only when setColor, setStroke or setPointStroke is called. Callers
 * therefore apply them before drawing.
 */
import java.awt.AlphaComposite;
import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;

public class JBoardImage extends BufferedImage{
	
	private Graphics2D pencil, eraser;
	/**
	 * Static and refilled by every constructor, so all instances share the same three strokes,
	 * indexed by penStyle in 0..2.
	 */
	private static BasicStroke [] pens = new BasicStroke [3];
	/**
	 * Wider strokes for single clicks, which are drawn as zero-length lines so the round cap makes
	 * a dot.
	 */
	private static BasicStroke [] penpoints = new BasicStroke [3];
	private int penStyle = 1;
	private Color PenColor = new Color (0,0,0);

	public JBoardImage(int b, int h) {
		super(b,h,TYPE_INT_ARGB);
		pencil = (Graphics2D) getGraphics();
		pencil.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		pencil.setStroke(new BasicStroke(2.0f));
		
		eraser = (Graphics2D) getGraphics();
		eraser.setComposite(AlphaComposite.getInstance(AlphaComposite.CLEAR , 0.0f));
		
		pens [0] = new BasicStroke(1.5f, BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND);
		pens [1] = new BasicStroke(2.3f, BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND);
		pens [2] = new BasicStroke(4.0f, BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND);
		
		penpoints [0] = new BasicStroke(2.3f, BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND);
		penpoints [1] = new BasicStroke(3.5f, BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND);
		penpoints [2] = new BasicStroke(6.0f, BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND);
	}
	
	public void setPenColor(Color c) {
		PenColor = c;
	}
	
	public Color getPenColor() {
		return PenColor;
	}
		
	public void setPenStyle(int s) {
		penStyle = s;
	}
	
	public int getPenStyle() {
		return penStyle;
	}
	
	public void setStroke() {
		// A penStyle outside 0..2 is accepted by setPenStyle and throws
		// ArrayIndexOutOfBoundsException only here.
		pencil.setStroke(pens[penStyle]);
	}
	
	public void setPointStroke() {
		pencil.setStroke(penpoints[penStyle]);
	}
	
	public BasicStroke getStroke() {
		return pens[penStyle];
	}
	
	public void clear (int x, int y, int b, int h) {
		Rectangle2D rect = new Rectangle2D.Double(x,y,b,h);
		eraser.fill(rect);
	}
	
	public void drawLine (int x1, int y1, int x2, int y2) {
		pencil.drawLine(x1, y1, x2, y2);
	}
	
	public void drawImage (BufferedImage image, int x, int y) {
		pencil.drawImage(image, x, y, null);
	}
	
	public void setColor () {
		pencil.setColor(PenColor);
	}
	
	public void clearFrom(int offset) {
		eraser.fill(new Rectangle2D.Double(0, offset, getWidth(), getHeight()-offset));}
	
	/**
	 * Applies the normal stroke and then the point stroke, so the point stroke is left on the
	 * pencil; the colour reaches the pencil only with setColor.
	 */
	public void cloneSettingsFrom(JBoardImage org) { //clones pen settings from another JBoardImage
		setPenColor(org.getPenColor());
		setPenStyle(org.getPenStyle());
		setStroke();
		setPointStroke();
	}
}
