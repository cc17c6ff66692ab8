/*
 * Right-click menu with open, save, save as, export, about and exit items. Labels come from I18N
 * and icons from bundled images. Every item sends its events to the one listener passed in. The
 * items are package-visible fields, so code in the package can compare an event source with them.
 */
import java.awt.event.ActionListener;
import java.awt.image.BufferedImage;
import java.io.IOException;

import javax.imageio.ImageIO;
import javax.swing.ImageIcon;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JSeparator;

class JPopup extends JPopupMenu {
	
	/**
	 * Field initialisers run before the constructor body, so messages is ready when the labels are
	 * built.
	 */
	I18N messages = I18N.getInstance();

	JMenuItem infoItem;
	JMenuItem openItem;
	JMenuItem saveItem;
	JMenuItem saveAsItem;
	JMenuItem exportItem;
	JMenuItem exitItem;

	// Erzeugen der Menuelemente und der Listener zu jedem Element
	public JPopup(ActionListener controlListener) {
		// Open
		try {
			BufferedImage popup_open = ImageIO.read(getClass().getResource("/pics/popup_open.png"));
			openItem = new JMenuItem(messages.getStr("popup.open"), new ImageIcon(popup_open));
		} catch (IOException e) {
			e.printStackTrace();
		}
		add(openItem);
		openItem.addActionListener(controlListener);
		// Save
		try {
			// Save and save-as each read the same icon file separately.
			BufferedImage popup_save = ImageIO.read(getClass().getResource("/pics/popup_save.png"));
			saveItem = new JMenuItem(messages.getStr("popup.save"), new ImageIcon(popup_save));
		} catch (IOException e) {
			e.printStackTrace();
		}
		add(saveItem);
		saveItem.addActionListener(controlListener);
		// Save as
		try {
			BufferedImage popup_save = ImageIO.read(getClass().getResource("/pics/popup_save.png"));
			saveAsItem = new JMenuItem(messages.getStr("popup.saveas"), new ImageIcon(popup_save));
		} catch (IOException e) {
			e.printStackTrace();
		}
		add(saveAsItem);
		saveAsItem.addActionListener(controlListener);
		// Export
		try {
			// Export uses a GIF icon while the others use PNG; ImageIO reads both.
			BufferedImage popup_export = ImageIO.read(getClass().getResource("/pics/popup_png.gif"));
			exportItem = new JMenuItem(messages.getStr("popup.export"), new ImageIcon(popup_export));
		} catch (IOException e) {
			e.printStackTrace();
		}
		add(exportItem);
		exportItem.addActionListener(controlListener);
		// Trennblock ins Menu
		add(new JSeparator());
		//Info
		try {
			BufferedImage popup_info = ImageIO.read(getClass().getResource("/pics/popup_info.png"));
			infoItem = new JMenuItem(messages.getStr("popup.about"), new ImageIcon(popup_info));
		} catch (IOException e) {
			e.printStackTrace();
		}
		add(infoItem);
		infoItem.addActionListener(controlListener);
		add(new JSeparator());
		//Quit
		try {
			// If reading an icon fails, the trace is printed and the item field stays unassigned
			// before it is added.
			BufferedImage popup_exit = ImageIO.read(getClass().getResource("/pics/popup_exit.png"));
			exitItem = new JMenuItem(messages.getStr("popup.exit"), new ImageIcon(popup_exit));
		} catch (IOException e) {
			e.printStackTrace();
			
		}
		add(exitItem);
		exitItem.addActionListener(controlListener);
	}

}
