/*
 * Main window. main chooses a look and feel and then builds the frame. The constructor sizes the
 * content, creates the menu panel before the board panel because the board's starting pen colour
 * and cursor come from the menu's black button, then places the board in the centre and the menu
 * below it. The menu panel calls back into switchFullscreen, exit, clearDialog and BoardPanel.
 * Scrolling keys are handled here while the frame has focus.
 */
import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GraphicsConfiguration;
import java.awt.Image;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.io.IOException;

import javax.imageio.ImageIO;
import javax.swing.JFrame;
import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;
import javax.swing.WindowConstants;

public class JWB_Tafel extends JFrame implements KeyListener{
	
    Point frameLocation;
    Dimension frameSize;
   
    JMenuPanel     MenuPanel;
 	JBoardPanel    BoardPanel;
 	JClearDialog   clearDialog;
 	JInfoDialog    infoDialog;
	
	/**
	 * Toggles between maximised and normal window state; it does not use exclusive full-screen
	 * mode.
	 */
	public void switchFullscreen (){
		if (getExtendedState()==MAXIMIZED_BOTH) {
			setExtendedState(NORMAL);
		} else {
			setExtendedState(MAXIMIZED_BOTH);
		}
		repaint ();
	}
	
	public JWB_Tafel () {
		super("JWB Tafel");
		setDefaultCloseOperation(WindowConstants.EXIT_ON_CLOSE);
		
		// Groesse/Position des Programmfensters
		GraphicsConfiguration gc = getGraphicsConfiguration();
		Rectangle gcBounds = gc.getBounds();
		Insets screenInsets = Toolkit.getDefaultToolkit().getScreenInsets(gc);
		// Leaves 200 pixels of margin in each direction; for example a 1920×1080 screen with a
		// 40-pixel bottom taskbar gives 1720×840.
		int fensterX = gcBounds.width-screenInsets.left-screenInsets.right-200;
		int fensterY = gcBounds.height-screenInsets.top-screenInsets.bottom-200;
		getContentPane().setPreferredSize(new Dimension(fensterX,fensterY));

		// Menu-Panel (darunter)
		MenuPanel = new JMenuPanel (this);
		
		// Tafel-Panel (darueber)
		BoardPanel = new JBoardPanel (this);
        // Depends on MenuPanel being built first, since black is only set inside its constructor.
        BoardPanel.setPenColor(MenuPanel.black.getColor());
        BoardPanel.setPenCursor(MenuPanel.black.getCursor());
		clearDialog = new JClearDialog();
		infoDialog  = new JInfoDialog(this);
		
		// Icon fuer die Taskleiste
		Image img;
		try {
			img = ImageIO.read(this.getClass().getResource("/pics/blackboard_128.png"));
			this.setIconImage(img);
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		// Zusammenfuegen
		getContentPane().add(BoardPanel, BorderLayout.CENTER);
		getContentPane().add(MenuPanel, BorderLayout.SOUTH);
		
		// Sizes the frame to the preferred content size before it is centred by
		// setLocationRelativeTo(null).
		pack();
		
		// Positionieren und anzeigen
		setLocationRelativeTo(null);
		setVisible(true);
		requestFocus();
		// Key events reach this frame only while it has focus, which is why it requests focus here
		// and the menu panel returns focus after each click.
		addKeyListener(this);
		I18N.getInstance();
	}
	
	public void keyPressed(KeyEvent e) {
		// Arrow keys scroll by 1; page keys scroll by half the panel height, for example 400 for
		// an 800-pixel panel.
		if (e.getKeyCode()==KeyEvent.VK_UP) BoardPanel.scroll(-1);
		if (e.getKeyCode()==KeyEvent.VK_DOWN) BoardPanel.scroll(1);
		if (e.getKeyCode()==KeyEvent.VK_PAGE_UP) BoardPanel.scroll(-BoardPanel.getHeight()/2);
		if (e.getKeyCode()==KeyEvent.VK_PAGE_DOWN) BoardPanel.scroll(BoardPanel.getHeight()/2);
		if (e.getKeyCode()==KeyEvent.VK_HOME) BoardPanel.scrollTo(0);
		// Puts the bottom edge of the view at maxY. With an 800 px panel that scrolls to 7200.
		if (e.getKeyCode()==KeyEvent.VK_END)  BoardPanel.scrollTo(JBoardPanel.maxY-BoardPanel.getHeight());
    }

    public void keyReleased(KeyEvent arg0) {
    }
    
    public void keyTyped(KeyEvent arg0) {
    }
    
    /**
     * Prints the board's background styles, then ends the JVM.
     */
    public void exit () {
    	System.out.println(BoardPanel.background.getAllStyles());
    	System.exit( 0 );
    }
    
    public static void main (String[] args) {
    	String lookAndFeel, OS;
    	OS = System.getProperty ("os.name");
        lookAndFeel = UIManager.getSystemLookAndFeelClassName();
        // Linux gets GTK and Windows the Windows look; other systems keep the platform default,
        // and if setting it fails the current look and feel is kept silently.
        if (OS.startsWith("Linux"))
            lookAndFeel = "com.sun.java.swing.plaf.gtk.GTKLookAndFeel";
        if (OS.startsWith("Windows"))
            lookAndFeel = "com.sun.java.swing.plaf.windows.WindowsLookAndFeel";
        try {
			UIManager.setLookAndFeel(lookAndFeel);
		} catch (UnsupportedLookAndFeelException | ClassNotFoundException
				| InstantiationException | IllegalAccessException e) {}
    	new JWB_Tafel ();
    }
}
