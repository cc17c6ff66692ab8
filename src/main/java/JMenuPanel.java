/*
 * Builds the toolbar that sits under the board: action buttons on the left, then groups for
 * background, tool, stroke thickness and colour, then an exit button on the right. Each button
 * reports its clicks to this panel's actionPerformed. That method matches the clicked button and
 * calls the parent frame's board panel or dialogs. The constructor has to run all the Add methods
 * first, because actionPerformed and the frame read the fields they fill (note, music, black).
 */
import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JPanel;

public class JMenuPanel extends JPanel implements ActionListener {
	/**
	 * Owning frame, set once in the constructor; every action is passed on through its BoardPanel,
	 * clearDialog or frame methods.
	 */
	private JWB_Tafel Parent = null;
	// Button fuer die Tool-Auswahl
	private JMenuButton pencil, ruler, eraser, mover, geodr;   // Hier ToolButtons ergaenzen
	// Button fuer Strichstaerke
	private JMenuButton thin, medium, thick;
	// Button fuer Stiftfarbe
	public JColorButton black, white;
	private JMenuButton leer, linien, karos, noten;
	public JNoteButton note;
	public JMusicButton music;
	// Button fuer direkte Aktionen
	private JActionButton fullscreen, newscreen, defpen, exit;
	
	/**
	 * All tool buttons share one ButtonGroup, so selecting one deselects the rest; the order of
	 * the add calls sets their left-to-right position, which is independent of the mode numbers
	 * used in actionPerformed.
	 */
	private void AddToolButtons(){
		ButtonGroup tools = new ButtonGroup();
		pencil = new JMenuButton("pencil");
		pencil.addActionListener(this);
		add(pencil);
		tools.add (pencil);
		pencil.setSelected(true);
		ruler = new JMenuButton("ruler");
		ruler.addActionListener(this);
		add (ruler);
		tools.add (ruler);
		geodr = new JMenuButton( "geodr" );
		geodr.addActionListener( this );
		add( geodr );
		tools.add( geodr );
		// The note and music buttons are in the same group as the other tools, so choosing another
		// tool clears their selection, which actionPerformed then detects.
		note = new JNoteButton();
		note.addActionListener(this);
		add (note);
		tools.add (note);
		music = new JMusicButton();
		music.addActionListener(this);
		add (music);
		tools.add (music);
		eraser = new JMenuButton("eraser");
		eraser.addActionListener(this);
		add (eraser);
		tools.add (eraser);
		mover = new JMenuButton( "hand" );
		mover.addActionListener( this );
		add( mover );
		tools.add( mover );
	}
	
	/**
	 * Background choices map to setBackStyle 0 to 3 in the order leer, linien, karos, noten; leer
	 * starts selected.
	 */
	private void AddBackButtons(){
		ButtonGroup backs = new ButtonGroup();
		leer = new JMenuButton("leer");
		leer.addActionListener(this);
		add (leer);
		backs.add (leer);
		leer.setSelected(true);
		linien = new JMenuButton("linien");
		linien.addActionListener(this);
		add (linien);
		backs.add (linien);
		karos = new JMenuButton("karos");
		karos.addActionListener(this);
		add (karos);
		backs.add (karos);
		noten = new JMenuButton("noten");
		noten.addActionListener(this);
		add (noten);
		backs.add (noten);
	}
	
	private void AddThicknessButtons(){
		ButtonGroup points = new ButtonGroup();
		thin = new JMenuButton("thin");
		thin.addActionListener(this);
		add (thin);
		points.add (thin);
		medium = new JMenuButton("medium");
		medium.addActionListener(this);
		add (medium);
		points.add (medium);
		// Medium is the starting thickness, and the default-pen action returns to it (pen style
		// 1).
		medium.setSelected(true);
		thick = new JMenuButton("thick");
		thick.addActionListener(this);
		add (thick);
		points.add (thick);
	}
	
	/**
	 * Creates one colour button, adds it to the panel and the shared group, and registers this
	 * panel as its listener; only the black and white buttons are kept in fields, the others are
	 * reached only through the event source.
	 */
	private void AddOneColor(ButtonGroup Farbknoepfe, String Name, Color neuFarbe){
		JColorButton neu = new JColorButton(Name, neuFarbe);
		add(neu);
		Farbknoepfe.add (neu);
		neu.addActionListener(this);
		// Names are compared by identity, which matches here because AddColorButtons passes the
		// same string literals; black starts selected because the frame and the default-pen action
		// read its colour and cursor.
		if(Name == "black"){
			black = neu;
			neu.setSelected(true);
		}
		if(Name == "white"){
			white = neu;
		}
		
	}
	
	/**
	 * Call order gives the left-to-right order of the eleven swatches, black first and white last.
	 */
	private void AddColorButtons(){
		ButtonGroup Farbknoepfe = new ButtonGroup();
		AddOneColor (Farbknoepfe, "black", new Color (0, 0, 0));
		AddOneColor (Farbknoepfe, "blue", new Color (51, 51, 204));
		AddOneColor (Farbknoepfe, "red", new Color (255, 0, 0));
		AddOneColor (Farbknoepfe, "green", new Color (0, 128, 0));
		AddOneColor (Farbknoepfe, "gray", new Color (128, 128, 128));
		AddOneColor (Farbknoepfe, "lightblue", new Color (0, 192, 255));
		AddOneColor (Farbknoepfe, "lightgreen", new Color (0, 255, 0));
		AddOneColor (Farbknoepfe, "magenta", new Color (255, 0, 255));
		AddOneColor (Farbknoepfe, "orange", new Color (255, 128, 0));
		AddOneColor (Farbknoepfe, "yellow", new Color (255, 255, 0));
		AddOneColor (Farbknoepfe, "white", new Color (255, 255, 255));
	}
	
	public JMenuPanel(JWB_Tafel Parent){
		this.Parent = Parent;
		int BtnSize = 36;
		setBackground(new Color(220,218,213));
		// Height is 42 (36 + 6); the width of 0 does not matter because BorderLayout stretches a
		// SOUTH component to the frame width.
		setPreferredSize(new Dimension(0,BtnSize+6));
		setLayout(new BoxLayout(this, BoxLayout.X_AXIS));
		fullscreen = new JActionButton("fullscreen");
		fullscreen.addActionListener(this);
		add (fullscreen);
		newscreen = new JActionButton("new");
		newscreen.addActionListener(this);
		add (newscreen);
		defpen = new JActionButton("default-pen");
		defpen.addActionListener(this);
		add(defpen);
		// The five glue components share the leftover width equally, which spaces the groups apart
		// and pushes exit to the right edge.
		add (Box.createHorizontalGlue());
		AddBackButtons();
		add (Box.createHorizontalGlue());
		AddToolButtons();
		add (Box.createHorizontalGlue());
		AddThicknessButtons();
		add (Box.createHorizontalGlue());
		AddColorButtons();
		add(Box.createHorizontalGlue());
		exit = new JActionButton("exit");
		exit.addActionListener(this);
		add (exit);
	}
	
	@Override
	public void paintComponent (Graphics original) {
	    super.paintComponent(original);
        Graphics2D g = (Graphics2D) original;
        
	    g.setStroke( new BasicStroke( 1 ) );
	    
	    g.setColor( Color.BLACK );
	    g.drawLine(0,0,getWidth(),0);
	}
	
	/**
	 * Each check compares the event source by identity and is an independent if, so only the
	 * matching branch has an effect, except that the closing note/music reset and the refocus run
	 * on every click.
	 */
	public void actionPerformed(ActionEvent ae) {
		if (ae.getSource() == fullscreen){
			Parent.switchFullscreen();
	    }
		if (ae.getSource() == newscreen){
			Parent.clearDialog.start();
			// Any return value other than "window" or "all" leaves the board untouched.
			String was = Parent.clearDialog.returnValue();
			if (was == "window") Parent.BoardPanel.clearWindow();
			if (was == "all") Parent.BoardPanel.clearAll();
	    }
		if (ae.getSource() == exit){
			Parent.exit();
	    }
		if (ae.getSource() == leer){
			Parent.BoardPanel.setBackStyle ( 0 );
	    }
		if (ae.getSource() == linien){
			Parent.BoardPanel.setBackStyle ( 1 );
	    }
		if (ae.getSource() == karos){
			Parent.BoardPanel.setBackStyle ( 2 );
	    }
		if (ae.getSource() == noten){
			Parent.BoardPanel.setBackStyle ( 3 );
	    }
		if (ae.getSource() == thin){
			Parent.BoardPanel.setPenStyle ( 0 );
	    }
		if (ae.getSource() == medium){
			Parent.BoardPanel.setPenStyle ( 1 );
	    }
		if (ae.getSource() == thick){
			Parent.BoardPanel.setPenStyle ( 2 );
	    }
		// Board modes: pencil 0, ruler 1, eraser 2, mover 3, note 4, music 5, geodr 6.
		if (ae.getSource() == pencil){
			Parent.BoardPanel.setBoardMode ( 0 );
	    }
		if (ae.getSource() == ruler){
			Parent.BoardPanel.setBoardMode ( 1 );
	    }
		if (ae.getSource() == eraser){
			Parent.BoardPanel.setBoardMode ( 2 );
	    }
		if (ae.getSource() == mover) {
			Parent.BoardPanel.setBoardMode ( 3 );
		}
		if (ae.getSource() == note){
			Parent.BoardPanel.setBoardMode ( 4 );
	    }
		if (ae.getSource() == music){
			Parent.BoardPanel.setBoardMode ( 5 );
	    }
		if (ae.getSource() == geodr){
			Parent.BoardPanel.setBoardMode ( 6 );
	    }
		// Resets both the visible selection and the board state, so the buttons keep matching the
		// board: pencil mode, medium pen, black colour and cursor.
		if (ae.getSource() == defpen){
			pencil.setSelected (true);
			Parent.BoardPanel.setBoardMode ( 0 );
			medium.setSelected (true);
			Parent.BoardPanel.setPenStyle ( 1 );
			black.setSelected (true);
			Parent.BoardPanel.setPenColor(black.getColor());
			Parent.BoardPanel.setPenCursor(black.getCursor());
	    }
		// Uses instanceof rather than identity, so all eleven colour buttons, including those not
		// kept in fields, set colour and cursor.
		if (ae.getSource() instanceof JColorButton ){
			JColorButton neu = (JColorButton)ae.getSource();
			Parent.BoardPanel.setPenColor( neu.getColor() );
			Parent.BoardPanel.setPenCursor( neu.getCursor() );
		}
		// Another tool took over: the notes and music buttons select again on their next click.
		if (!note.isSelected()) note.setNew();
		if (!music.isSelected()) music.setNew();
		// Gives focus back to the frame so that its KeyListener keeps receiving the scroll keys
		// after a button click has taken focus.
		Parent.requestFocus();
	}

}
