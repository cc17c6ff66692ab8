/*
 * Shows a scrollable whiteboard made of a ruling layer and a transparent drawing layer, both maxX
 * by maxY, with the window showing the band that starts at offset. Mouse press, drag and release
 * act by board mode: freehand pen, straight line with live length and angle, eraser, scrolling, or
 * placing note and music symbols. Window y values are shifted by offset into canvas rows.
 * paintComponent stacks ruling, drawing and any preview. Popup items save and open the drawing as
 * a PNG plus the ruling's replayable style lines in one ZIP, or export a flat PNG.
 */
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.RenderingHints;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.awt.event.MouseWheelEvent;
import java.awt.event.MouseWheelListener;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

public class JBoardPanel extends JPanel implements MouseListener, MouseMotionListener, MouseWheelListener, ActionListener {
	
	
	private JWB_Tafel Parent=null;
	
	//--------------- Colors ---------------
	private static Color cBlackBoard = new Color(30,60,30);
	/**
	 * Ruling colour; the background pencil is set back to it after a board is opened.
	 */
	private static Color cLines = new Color(127,192,255);
	private static Color cMoverBack = new Color(200,200,200);
	private static Color cInfoBack = new Color(230,230,230);
	
	//--------------- Background Style Constants ---------------
	private static final int EMPTY = 0;
	/**
	 * These must equal the codes JBackground writes, because openBoard replays saved codes through
	 * these cases.
	 */
	private static final int LINES = 1;
	private static final int KAROS = 2;
	private static final int NOTES = 3;
	
	//--------------- Board Mode Constants ---------------
	private static final int MODE_PENCIL = 0;
	/**
	 * MODE_GEODR only shows the set-square component; no mouse handler has a case for it.
	 */
	private static final int MODE_LINEAL = 1;
	private static final int MODE_ERASER = 2;
	private static final int MODE_MOVER = 3;
	private static final int MODE_NOTES = 4;
	private static final int MODE_MUSIC = 5;
	private static final int MODE_GEODR = 6;
		
	//--------------- Board Settings ---------------
	private static int dLines = 50;		//lines background grid
	/**
	 * Also the unit of getLineLength, so lengths are shown in grid squares.
	 */
	private static int dKaros = 40;		//karos background grid
	private static int dNotesA = 100;	//notes background grid
	private static int dNotesB = 20;	

	/**
	 * Static and refilled by each constructor; indexed by EraseStyle, which setPenStyle keeps
	 * equal to the pen style, so both need a value in 0..2.
	 */
	private static JEraseCursor [] erasers = new JEraseCursor[3];
	private int EraseStyle = 1;		
	
	private Cursor defCursor = Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR);
	private Cursor penCursor = null;
	private Cursor linCursor = Cursor.getPredefinedCursor(Cursor.CROSSHAIR_CURSOR);
	private Cursor delCursor = null;
	private Cursor movCursor = Cursor.getPredefinedCursor(Cursor.MOVE_CURSOR);
	private Cursor notCursor = defCursor; 
	private int backStyle = EMPTY; //0: empty, 1: lines, 2: karos, 3: music notes
		
	//--------------- Canvas and Drawing ---------------
	public JBoardImage image;					
	public JBackground background;

	/**
	 * Window coordinates, not canvas rows; drawing adds offset to y. After a left release both are
	 * null until the next left press.
	 */
	private Point startPoint = null;		
	private Point endPoint = null;		
	
	private boolean dragged;
	private int boardMode = MODE_PENCIL;
	
	
	private int xMin, xMax, yMin, yMax;		//for line mode
	private int erBreite, erHoehe;			//for eraser mode

	//--------------- Screen and Mouse ---------------
	private static final int maxX=2000;
	public static final int maxY=8000;							
	private static final int wheelY=60;
	
	/**
	 * Canvas row shown at the panel's top edge; scroll keeps it within 0..maxY-getHeight().
	 */
	public int offset = 0;					
	/**
	 * Set only by a left-button press, so drags begun with another button do nothing.
	 */
	private boolean mouseaction=false;
	
	public JInfolabel infolabel;
	
	//--------------- KLassen mit allen Notenbildern  ---------------
	private JNotePics NotePics;
	private int eineNote;
	private int eineMusic;
	
	//--------------- Mover ---------------
	private int moveOffset = 20;
	private int moveWidth = 60;
	private int moveHeight;
	
	//--------------- Geodreieck ---------------
	private JGeodreieck Geodreieck;
	
	//--------------- Popup Menu ---------------
	private JPopup popup;
	
	//--------------- Files ---------------
	private static final String imageEntry = "image.png";
	private static final String stylesEntry = "background.txt";
	/**
	 * Last file saved or opened: Save writes there without asking, and the file chooser starts
	 * from it.
	 */
	private File boardFile = null;
	
	//--------------- Constructor ---------------	
	public JBoardPanel (JWB_Tafel parent) {
		super();
		// With a null layout, the info label and set-square keep whatever bounds they are given.
		setLayout (null);
		Parent = parent;
		
		setBackground(Color.WHITE);
		
		image = new JBoardImage(maxX, maxY);
		background = new JBackground(maxX, maxY);
		// Must come before any setBackStyle, because every paint call records the pencil's current
		// colour in its style entry.
		background.setColor(cLines);
			
		addMouseListener(this);				//Mouse Event Listener
		addMouseMotionListener(this);
		addMouseWheelListener(this);
		
		erasers[0] = new JEraseCursor(11, 11);
		erasers[1] = new JEraseCursor(21, 21);
		erasers[2] = new JEraseCursor(31, 31);
		
		NotePics = new JNotePics();
		eineNote = 0;
		eineMusic = 0;
		
		infolabel = new JInfolabel(this);
		infolabel.setBackground(cInfoBack);
		add(infolabel);

		Geodreieck = new JGeodreieck(this);
		add(Geodreieck);
		
		
		//Pop Up Menu
		popup=new JPopup(this);
		setComponentPopupMenu(popup);
		
		}
		
	//--------------- Board Mode Selectors ---------------
	
	
	public void setBackStyle (int style) {
		// Only rows from offset down are redrawn. Each call appends a clear entry, plus a paint
		// entry unless EMPTY, to the list that saveBoard stores.
		backStyle = style;
		background.clearFrom(offset);
		switch (backStyle) {
			case EMPTY:
				break;
			case LINES:
				background.paintLines(offset, dLines);
				break;
			case KAROS:
				background.paintKaros(offset, dKaros);
				break;
			case NOTES:
				background.paintNotes(offset, dNotesA, dNotesB);
				break;
		}
		repaint();
	}
	
	public void setPenColor (Color color) {
		image.setPenColor(color);
	}
	
	public void setPenCursor (Cursor c) {
		penCursor = c;
	}
	
	public void setPenStyle (int style) {
		image.setPenStyle(style);
		EraseStyle = style;
	}
	
	public void setBoardMode (int mode) {
		boardMode = mode;
		if (boardMode==MODE_MOVER) {
			// Scales the canvas height by the bar's width against the panel: a panel 1000 wide
			// gives 60*8000/1000 = 480; a zero-width panel throws ArithmeticException.
			moveHeight = moveWidth * maxY / getWidth();
		}
		if (boardMode!=MODE_GEODR){
			Geodreieck.setVisible(false);
		}
		else {
			Geodreieck.setVisible(true);
			repaint();
		}
		repaint();
	}
	
	//--------------- scroller ---------------
	
	public void scroll (int y) {
		// Clamps to 0..maxY-getHeight(): at offset 7500 with height 600 and y of 200, 8300 passes
		// 8000, so offset becomes 7400.
		if (offset+y<0) {
			offset=0;}
		else {
			if (offset+y+getHeight()<=maxY) {
				offset+=y;}
			else {
				offset=maxY-getHeight();}}
		repaint();
		}
	
	public void scrollTo (int y) {
		// Not clamped. paintComponent pulls a y past maxY-getHeight() back, but a y below 0 makes
		// getSubimage there throw.
		offset = y;
		repaint();
		}
	
	public void clearWindow () {
		// Clears only the visible band, from offset down one panel height.
		image.clear(0, offset, maxX, getHeight());
		repaint();
	}
	
	public void clearAll () {
		image.clear(0, 0, maxX, maxY);
		repaint();
	}

	//--------------- Line Mode Helpers ---------------

	public String getLineAngle() {
		// Angle counter-clockwise from the positive x axis, from 0 up to below 360, with dY as
		// start minus end because screen y grows downward; dX -10, dY 10 gives atan(-1) = -45,
		// plus 180 = 135.
		if (startPoint!=null && endPoint!=null) {
			double dX=endPoint.x-startPoint.x;
			double dY=startPoint.y-endPoint.y;
			double angle=0;
			if (dX==0) {
				if (dY>0) angle=90;
				if (dY<0) angle=270;}
			else {
				angle=(Math.atan(dY/dX)*180/Math.PI);
				if (dX<0) angle+=180;
				if (dX>0&&dY<0) angle+=360;}
			// Number formatting follows the default locale, so the decimal separator may be a
			// comma, as in the initial label text.
			return String.format("%,5.1f°", angle);}
		else return "";
	}
	
	public String getLineLength() {
		if (startPoint!=null && endPoint!=null) {
					// Pixel distance divided by the karo spacing: a drag of 120 by 160 pixels is
					// 200/40 = 5.0 squares.
					double dB=Math.sqrt((startPoint.x-endPoint.x)*(startPoint.x-endPoint.x)+
							 	 	 	(startPoint.y-endPoint.y)*(startPoint.y-endPoint.y))/dKaros;
					return String.format("%,4.1f", dB);}
				else return "";
	}
	
	//--------------- Event Handlers ---------------
	
	public void mouseEntered (MouseEvent evt) {
		switch (boardMode) {
			case MODE_PENCIL:	setCursor(penCursor); 			break;
			case MODE_LINEAL:	setCursor(linCursor);			break;
			// The eraser cursor matches the current eraser size; with no GEODR case, that mode
			// keeps the previous cursor.
			case MODE_ERASER:	setCursor(erasers[EraseStyle].getCursor());	 break;
			case MODE_MOVER:	setCursor(movCursor);			break;
			case MODE_NOTES:	setCursor(notCursor);			break;
			case MODE_MUSIC:	setCursor(notCursor);			break;			
			}
		repaint();
	}
	public void mouseExited (MouseEvent evt) {
		setCursor(defCursor);
	}
		
	public void mouseClicked (MouseEvent evt) {
	}

	public void mouseMoved (MouseEvent evt) {
	}
	
	public void mousePressed (MouseEvent evt) {
		// Only the left button starts an action; the right button is left to the popup menu.
		if (evt.getButton()==MouseEvent.BUTTON1) {
			mouseaction=true;
			dragged=false;
			startPoint=evt.getPoint();	
			// endPoint stays equal to startPoint until a drag, so a plain click acts at the press
			// point.
			endPoint=startPoint;
					
			switch (boardMode) {
			
			case MODE_PENCIL:
				image.setColor();
				image.setStroke();
				break;
				
			case MODE_LINEAL:
				image.setColor();
				image.setStroke();
				xMin=startPoint.x;
				xMax=startPoint.x;
				yMin=startPoint.y;
				yMax=startPoint.y;
				infolabel.showLabel (" 0,0   0,0°", 175);
				break;
	
			case MODE_ERASER:
				// Eraser size is read once per press, so a style change takes effect from the next
				// press.
				erBreite=erasers[EraseStyle].getWidth();
				erHoehe=erasers[EraseStyle].getHeight();
				break;
					
			case MODE_MOVER:
				dragged=true;
				break;
				
			case MODE_NOTES:
				endPoint = evt.getPoint();
				// Reads the chosen symbol index from the parent's menu and tints that symbol in
				// the pen colour before its preview is painted.
				eineNote = Parent.MenuPanel.note.getValue();
				NotePics.NotenBilder[eineNote].setColor(image.getPenColor());
				repaint();
				break;
				
			case MODE_MUSIC:
				endPoint = evt.getPoint();
				eineMusic = Parent.MenuPanel.music.getValue();
				NotePics.MusicBilder[eineMusic].setColor(image.getPenColor());
				repaint();
				break;		
			}
		}		
	}
	
	public void mouseDragged (MouseEvent evt) {
		if (mouseaction) {
			switch (boardMode) {
			
				case MODE_PENCIL:
					dragged=true;
					endPoint=evt.getPoint();					
					// Draws the segment from the last point to this one in canvas rows; startPoint
					// then moves on, so the next drag event continues the stroke.
					image.drawLine(startPoint.x, offset+startPoint.y, endPoint.x, offset+endPoint.y);
					repaint();
					startPoint=endPoint;
					break;
				
				case MODE_LINEAL:
					dragged=true;
					endPoint=evt.getPoint();
					xMin=Math.min(xMin,endPoint.x);
					xMax=Math.max(xMax,endPoint.x);
					yMin=Math.min(yMin,endPoint.y);
					yMax=Math.max(yMax,endPoint.y);
					infolabel.setText(getLineLength()+" "+getLineAngle());
					repaint();
					break;
					
				case MODE_ERASER:
					dragged=true;
					endPoint=evt.getPoint();
					// Clears a box centred on the pointer in canvas rows but repaints the same box
					// in window coordinates; with width 21, erBreite/2 is 10, so the box runs from
					// x-10 to x+10.
					image.clear (endPoint.x-erBreite/2, offset+endPoint.y-erHoehe/2, erBreite, erHoehe);	
					repaint (endPoint.x-erBreite/2, endPoint.y-erHoehe/2, erBreite, erHoehe);
					break;
					
				case MODE_MOVER:
					dragged=true;
					System.out.println("start dragging");
					endPoint=evt.getPoint();
					// Dragging up gives a positive d and a larger offset, so the content moves
					// with the hand.
					int d=startPoint.y-endPoint.y;
					if (d!=0) scroll (d);
					startPoint=endPoint;
					System.out.println("end dragging");
					break;
					
				case MODE_NOTES:
					endPoint=evt.getPoint();
					repaint();
					break;
				
				case MODE_MUSIC:
					endPoint=evt.getPoint();
					repaint();
					break;	
			}
		}
	}
	
	public void mouseReleased (MouseEvent evt) {
		if (evt.getButton()==MouseEvent.BUTTON1) {
			switch (boardMode) {
				case MODE_PENCIL:
					// A click without drag draws a zero-length line with the wider point stroke,
					// then restores the normal stroke.
					if (!dragged) {
						image.setPointStroke();
						image.drawLine (endPoint.x, offset+endPoint.y, endPoint.x, offset+endPoint.y);
						repaint();
						image.setStroke();}
					break;
				case MODE_LINEAL:
					// The line reaches the canvas only on release; during the drag, paintComponent
					// previews it without touching the image.
					if (dragged) 
						image.drawLine (startPoint.x, offset+startPoint.y, endPoint.x, offset+endPoint.y);
					else {
						image.setPointStroke();
						image.drawLine (endPoint.x, offset+endPoint.y, endPoint.x, offset+endPoint.y);
						repaint();
						image.setStroke();}
					repaint();
					infolabel.hideLabel();
					break;
				case MODE_ERASER:
					if (!dragged) {
						image.clear (endPoint.x-erBreite/2, offset+endPoint.y-erHoehe/2, erBreite, erHoehe);	
						repaint (endPoint.x-erBreite/2, endPoint.y-erHoehe/2, erBreite, erHoehe);}
					break;	
				case MODE_MOVER:
					dragged=false;
					repaint();
					break;
				case MODE_NOTES:
					// Places the symbol so that its own anchor offset lands on the release point,
					// in canvas rows.
					image.drawImage(NotePics.NotenBilder[eineNote].getImage(),
							endPoint.x-NotePics.NotenBilder[eineNote].getOffsetX(),
							offset+endPoint.y-NotePics.NotenBilder[eineNote].getOffsetY());
					endPoint=null;
					repaint();
					break;
				case MODE_MUSIC:
					image.drawImage(NotePics.MusicBilder[eineMusic].getImage(),
							endPoint.x-NotePics.MusicBilder[eineMusic].getOffsetX(),
							offset+endPoint.y-NotePics.MusicBilder[eineMusic].getOffsetY());
					endPoint=null;
					repaint();
					break;
				}
			// Cleared for every left release, so the previews in paintComponent stop.
			startPoint=null;
			endPoint=null;
			mouseaction=false;
		}
	}
	
	public void mouseWheelMoved (MouseWheelEvent evt) {
		// Each wheel notch moves wheelY = 60 pixels; negative rotation scrolls up.
		scroll(wheelY*evt.getWheelRotation());}
	
	//--------------- Painter ---------------
	
	public void paintComponent(Graphics g){
		super.paintComponent(g);
		Graphics2D g2 = (Graphics2D) g;
		g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		
		// getSubimage requires the part to lie inside the canvas: a panel wider than maxX shows maxX
		// columns, and a panel that has grown past the bottom pulls offset up to maxY-getHeight().
		if (offset+getHeight()>maxY) offset=maxY-getHeight();
		// Ruling first, then the drawing over it, both cut from the same band of the canvas.
		g.drawImage(background.getSubimage(0, offset, Math.min(getWidth(), maxX), getHeight()), 0, 0, null);
		g.drawImage(image.getSubimage(0, offset, Math.min(getWidth(), maxX), getHeight()), 0, 0, null);
		
		//temporary line			
		if (boardMode==MODE_LINEAL && startPoint!=null && endPoint!=null) {
			// The preview uses window coordinates because the window already shows the band at
			// offset.
			g2.setColor(image.getPenColor());
			g2.setStroke(image.getStroke());
			g2.drawLine(startPoint.x, startPoint.y, endPoint.x, endPoint.y);
		}
		
		if (boardMode==MODE_NOTES && endPoint!=null) {
			g2.drawImage(NotePics.NotenBilder[eineNote].getImage(),
					endPoint.x-NotePics.NotenBilder[eineNote].getOffsetX(),
					endPoint.y-NotePics.NotenBilder[eineNote].getOffsetY(),
					null);
		}
		
		if (boardMode==MODE_MUSIC && endPoint!=null) {
			g2.drawImage(NotePics.MusicBilder[eineMusic].getImage(),
					endPoint.x-NotePics.MusicBilder[eineMusic].getOffsetX(),
					endPoint.y-NotePics.MusicBilder[eineMusic].getOffsetY(),
					null);
		}
		
		if (boardMode==MODE_GEODR) {
			if (Geodreieck.isRotating()) {
			}
		}
		
		if (boardMode==MODE_MOVER) {
			g2.setColor(cMoverBack);
			g2.fillRect (moveOffset, getHeight()-moveOffset-moveHeight, moveWidth, moveHeight);
			g2.setColor(Color.WHITE);
			// The white part marks the window's share of the canvas: offset 4000 with height 800
			// and bar 480 puts its top 240 down and makes it 48 high.
			g2.fillRect (moveOffset, getHeight()-moveOffset-moveHeight+offset*moveHeight/maxY, moveWidth, getHeight()*moveHeight/maxY);
			g2.setColor(Color.BLACK);
			g2.drawRect (moveOffset, getHeight()-moveOffset-moveHeight+offset*moveHeight/maxY, moveWidth-1, getHeight()*moveHeight/maxY);
		}
	
	}//paintComponent
	
		
	@Override
	public void actionPerformed(ActionEvent e) {
		// Each menu item is matched by identity; exit and info run before the file actions.
		if (e.getSource() == popup.exitItem) {
			Parent.exit();
			}
		
		if (e.getSource() == popup.infoItem) {
			Parent.infoDialog.showInfo();
			}
		
		I18N messages = I18N.getInstance();
		try {
			File file;
			// Save writes straight to the known file; without one, it behaves like Save As and
			// asks.
			if (e.getSource() == popup.saveItem && boardFile != null) {
				saveBoard(boardFile);}
			else if ((e.getSource() == popup.saveItem || e.getSource() == popup.saveAsItem) && (file = chooseFile(false)) != null) {
				saveBoard(file);}
			if (e.getSource() == popup.exportItem && (file = chooseFile(false)) != null) {
				exportBoard(file);}
			// Read errors inside openBoard arrive here as false, so they show the not-a-board
			// message, not the exception text.
			if (e.getSource() == popup.openItem && (file = chooseFile(true)) != null && !openBoard(file)) {
				JOptionPane.showMessageDialog(this, messages.getStr("file.notboard"), messages.getStr("file.error"), JOptionPane.ERROR_MESSAGE);}
		} catch (IOException ex) {
			JOptionPane.showMessageDialog(this, ex.getMessage(), messages.getStr("file.error"), JOptionPane.ERROR_MESSAGE);
		}
	}//actionPerformed
	
	//--------------- Files ---------------
	
	/**
	 * Returns the chosen file, or null when the chooser is cancelled.
	 */
	private File chooseFile (boolean open) {
		// A null boardFile makes the chooser start in its default directory.
		JFileChooser chooser = new JFileChooser(boardFile);
		int answer = open ? chooser.showOpenDialog(this) : chooser.showSaveDialog(this);
		return answer == JFileChooser.APPROVE_OPTION ? chooser.getSelectedFile() : null;
	}
	
	/**
	 * One ZIP file: the drawing layer as a PNG entry and the ruling's style lines as a text entry.
	 */
	public void saveBoard (File file) throws IOException {
		// try-with-resources closes the ZIP, which writes its directory; boardFile is set only
		// after that succeeds.
		try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(file))) {
			zip.putNextEntry(new ZipEntry(imageEntry));
			// ImageIO.write does not close the stream here, so the next entry can follow in the
			// same ZIP.
			ImageIO.write(image, "png", zip);
			zip.putNextEntry(new ZipEntry(stylesEntry));
			zip.write(background.getAllStyles().getBytes(StandardCharsets.US_ASCII));
		}
		boardFile = file;
	}
	
	/**
	 * Reads a file written by saveBoard. The ruling is rebuilt by replaying its style lines in
	 * order. Returns false, and leaves the board as it was, when the file is not such a board.
	 */
	public boolean openBoard (File file) {
		// Both entries are read into locals first, so the board changes only after every check
		// passes.
		BufferedImage bild = null;
		String styles = null;
		try (ZipInputStream zip = new ZipInputStream(new FileInputStream(file))) {
			for (ZipEntry entry = zip.getNextEntry(); entry != null; entry = zip.getNextEntry()) {
				// Entry order does not matter; if a name repeats, the last copy read wins.
				if (entry.getName().equals(imageEntry)) bild = ImageIO.read(zip);
				if (entry.getName().equals(stylesEntry)) styles = new String(zip.readAllBytes(), StandardCharsets.US_ASCII);
			}
		} catch (IOException e) {
			return false;
		}
		// The image must match the canvas size exactly, because it is copied row by row into it.
		if (bild == null || styles == null || bild.getWidth() != maxX || bild.getHeight() != maxY) return false;
		// backgroundstyle style offset spacing spacing2 r g b
		List<int[]> lines = new ArrayList<int[]>();
		for (String line : styles.split("\n")) {
			if (line.isEmpty()) continue;
			String [] teile = line.split(" ");
			// For example, "backgroundstyle 2 0 40 0 127 192 255" splits into the keyword plus
			// style, offset, spacing, spacing2 and three colour values.
			if (teile.length != 8 || !teile[0].equals("backgroundstyle")) return false;
			int [] werte = new int[7];
			try {
				for (int i=0; i<7; i++) werte[i] = Integer.parseInt(teile[i+1]);
				// Built only to check the colour values: a value outside 0..255 throws
				// IllegalArgumentException, and NumberFormatException from parsing extends it, so
				// both reject the file.
				new Color(werte[4], werte[5], werte[6]);
			} catch (IllegalArgumentException e) {
				return false;
			}
			// A spacing of zero would never end the painting loops.
			if (werte[0] < EMPTY || werte[0] > NOTES || (werte[0] != EMPTY && werte[2] <= 0) || (werte[0] == NOTES && werte[3] <= 0)) return false;
			lines.add(werte);
		}
		// Row by row, so the stored pixels come back exactly, alpha included.
		for (int y=0; y<maxY; y++) {
			image.setRGB(0, y, maxX, 1, bild.getRGB(0, y, maxX, 1, null, 0, maxX), 0, maxX);}
		// The whole ruling and its list are reset before the replay, so the rebuilt list matches
		// the file's entries one for one.
		background.clearFrom(0);
		background.styleList.clear();
		for (int [] w : lines) {
			background.setColor(new Color(w[4], w[5], w[6]));
			switch (w[0]) {
				case EMPTY:	background.clearFrom(w[1]); break;
				case LINES:	background.paintLines(w[1], w[2]); break;
				case KAROS:	background.paintKaros(w[1], w[2]); break;
				case NOTES:	background.paintNotes(w[1], w[2], w[3]); break;
			}
		}
		// The replay leaves the last entry's colour on the pencil, so the default ruling colour is
		// put back.
		background.setColor(cLines);
		boardFile = file;
		repaint();
		return true;
	}
	
	/**
	 * One PNG of the whole board as it looks: white ground, ruling, drawing.
	 */
	public void exportBoard (File file) throws IOException {
		// An opaque image, so transparent pixels of both layers end up as the white fill.
		BufferedImage bild = new BufferedImage(maxX, maxY, BufferedImage.TYPE_INT_RGB);
		Graphics2D g = bild.createGraphics();
		g.setColor(Color.WHITE);
		g.fillRect(0, 0, maxX, maxY);
		g.drawImage(background, 0, 0, null);
		g.drawImage(image, 0, 0, null);
		g.dispose();
		ImageIO.write(bild, "png", file);
	}
}
