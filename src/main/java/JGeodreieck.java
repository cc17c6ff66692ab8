import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Polygon;
import java.awt.RenderingHints;
import java.awt.Shape;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.geom.AffineTransform;

import javax.swing.JComponent;
import javax.swing.SwingUtilities;

/**
 * Set square on the board: a right isosceles triangle whose long side carries a mark every 40 px,
 * the karo spacing. Dragging its inside moves it; dragging near one of its two sharp corners turns
 * it about the middle of the long side, which is the centre of the component.
 */
public class JGeodreieck extends JComponent {
	
	private static final int laenge = 400;	//long side
	private static final int halb = laenge/2;
	private static final int mitte = halb+1;	//centre of the component, the middle of the long side
	private static final int dMarks = 40;
	private static final int griff = 40;	//grip radius at the sharp corners
	private static Color cFill = new Color(200,230,255,160);
	private static Polygon dreieck = new Polygon(new int[] {-halb, halb, 0}, new int[] {0, 0, halb}, 3);
	
	private JBoardPanel board;
	private double winkel = 0;
	private double startWinkel, startMaus;
	private boolean rotating = false;
	private Point last;		//in board coordinates
	
	public JGeodreieck (JBoardPanel board) {
		this.board = board;
		setBounds(100, 50, 2*mitte, 2*mitte);
		setVisible(false);
		MouseAdapter maus = new MouseAdapter() {
			public void mousePressed (MouseEvent evt) {
				last = SwingUtilities.convertPoint(JGeodreieck.this, evt.getPoint(), JGeodreieck.this.board);
				double x = evt.getX()-mitte, y = evt.getY()-mitte;
				// The sharp corners lie halb away from the centre along the long side.
				double cX = halb*Math.cos(winkel), cY = halb*Math.sin(winkel);
				rotating = Math.hypot(x-cX, y-cY) < griff || Math.hypot(x+cX, y+cY) < griff;
				startWinkel = winkel;
				startMaus = Math.atan2(y, x);
			}
			public void mouseDragged (MouseEvent evt) {
				if (rotating) {
					winkel = startWinkel + Math.atan2(evt.getY()-mitte, evt.getX()-mitte) - startMaus;
					repaint();}
				else {
					Point p = SwingUtilities.convertPoint(JGeodreieck.this, evt.getPoint(), JGeodreieck.this.board);
					setLocation(getX()+p.x-last.x, getY()+p.y-last.y);
					last = p;}
			}
			public void mouseReleased (MouseEvent evt) {
				rotating = false;
			}
		};
		addMouseListener(maus);
		addMouseMotionListener(maus);
	}
	
	public boolean isRotating () {
		return rotating;
	}
	
	private AffineTransform lage () {
		AffineTransform t = AffineTransform.getTranslateInstance(mitte, mitte);
		t.rotate(winkel);
		return t;
	}
	
	/**
	 * Only the triangle takes the mouse; around it the board gets the events.
	 */
	public boolean contains (int x, int y) {
		Shape s = lage().createTransformedShape(dreieck);
		return s.contains(x, y);
	}
	
	public void paintComponent (Graphics g) {
		Graphics2D g2 = (Graphics2D) g.create();
		g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		g2.transform(lage());
		g2.setColor(cFill);
		g2.fill(dreieck);
		g2.setColor(Color.BLACK);
		g2.draw(dreieck);
		for (int x = -halb; x <= halb; x += dMarks) {
			g2.drawLine(x, 0, x, x == 0 ? 20 : 10);}
		g2.dispose();
	}
	
}
