/*
 * Keeps the board's ruling layer as a transparent ARGB image and records each ruling operation as
 * a style entry. Each clear or paint call works from a y offset down to the bottom and appends one
 * entry. getAllStyles writes the entries as text lines, so the layer can be rebuilt by replaying
 * them in order.
 */
import java.awt.AlphaComposite;
import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;

public class JBackground extends BufferedImage {
	
	/**
	 * Style codes stored as each entry's first number; the board panel replays saved entries with
	 * the same four values.
	 */
	private static final int EMPTY = 0;
	private static final int LINES = 1;
	private static final int KAROS = 2;
	private static final int NOTES = 3;
	
	private Graphics2D pencil;
	private Graphics2D eraser;
	
	
	//---------------Inner Class for Background Style--- ---------------
	public class JBackStyle {
		private int style;
		private int offset;
		private int distance;
		private int dLines;
		private Color color;
		
		public JBackStyle(int style, int offset, int distance, int dLines, Color color) {
			this.style = style;
			this.offset = offset;
			this.distance = distance;
			this.dLines = dLines;
			this.color = color;
		}
		
		/**
		 * For example, lines at offset 0 and spacing 50 in colour 127,192,255 give
		 * "backgroundstyle 1 0 50 0 127 192 255".
		 */
		public String toString() {
			return "backgroundstyle " + style + " " + offset + " " + distance+ " " + dLines +
					" " + color.getRed() + " " + color.getGreen() + " " + color.getBlue();
		}
	}
	
	//--------------- Class Attributes---------------
	public List<JBackStyle> styleList;
	
	//--------------- Constructor ---------------
	public JBackground(int w, int h) {
		super(w,h, TYPE_INT_ARGB);
		
		styleList = new ArrayList<JBackStyle>();
		
		pencil = (Graphics2D) getGraphics();
		pencil.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		pencil.setStroke(new BasicStroke(2.0f));
		
		eraser = (Graphics2D) getGraphics();
		eraser.setComposite(AlphaComposite.getInstance(AlphaComposite.CLEAR , 0.0f));
	}
	
	//--------------- Class Methods ---------------
	
	public void setColor(Color color) {
		pencil.setColor(color);
	}
	
	public void clearFrom(int offset) {
		eraser.fill(new Rectangle2D.Double(0, offset, getWidth(), getHeight()-offset));
		// Stored with spacing zero and the pencil's current colour, so replay clears from the same
		// offset.
		styleList.add(new JBackStyle(EMPTY, offset, 0, 0, pencil.getColor()));
	}
	
	public void paintLines(int offset, int dLines) {
		// The first line lies one spacing below offset: offset 0 with spacing 50 gives lines at
		// 50, 100 and so on up to the height.
		int y = offset + dLines;
		while (y <= getHeight()) {
			pencil.drawLine(0, y, getWidth(), y);
			y += dLines;}
		styleList.add(new JBackStyle(LINES, offset, dLines, 0, pencil.getColor()));
	}
	
	public void paintKaros(int offset, int dKaros) {
		int y = offset + dKaros;
		while (y <= getHeight()) {
			pencil.drawLine(0, y, getWidth(), y);
			y += dKaros;}
		// Vertical lines are counted from the left edge, not from offset, and run only from offset
		// down.
		int x = dKaros;
		while (x <= getWidth()) {
			pencil.drawLine(x, offset, x, getHeight());
			x += dKaros;}
		styleList.add(new JBackStyle(KAROS, offset, dKaros, 0, pencil.getColor()));
	}
	
	public void paintNotes(int offset, int dNotesA, int dNotesB) {
		int y = offset + dNotesA / 2;
		while (y <= getHeight()) {
			for (int i=y; i<=y+dNotesB*4 ; i+=dNotesB)
			{pencil.drawLine(0, i, getWidth(), i);}
			y += dNotesA + dNotesB*4;}
		styleList.add(new JBackStyle(NOTES, offset, dNotesA, dNotesB, pencil.getColor()));
	}
	
	
	public String getAllStyles() {
		StringBuilder builder = new StringBuilder();
		for (int i=0; i<styleList.size(); i++) {
			builder.append(styleList.get(i).toString()+"\n");
			}
		return builder.toString();
	}
	
	
	
}
