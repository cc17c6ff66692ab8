/*
 * Tool button that cycles through eleven music-symbol images. The first click after the tool is
 * chosen only activates it; each later click moves to the next image. getValue exposes the current
 * index, and setNew is called from the menu panel when another tool takes over.
 */
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;

import javax.imageio.ImageIO;
import javax.swing.ImageIcon;

public class JMusicButton extends JMenuButton implements ActionListener{
	
	/**
	 * Same order as JNotePics.MusicBilder, so the index from getValue selects the matching symbol
	 * there; if a read fails, that slot and every later one stay null.
	 */
	Image[] bildchen = new Image[11];
	
	private int bild, lastbild;
	private boolean newbild;
	
	public JMusicButton(){
		super ("notes/violinschluessel");
		
		// Bilder laden
		try {
			bildchen[0] = ImageIO.read(this.getClass().getResource("/pics/notes/violinschluessel.png"));
			bildchen[1] = ImageIO.read(this.getClass().getResource("/pics/notes/bassschluessel.png"));
			bildchen[2] = ImageIO.read(this.getClass().getResource("/pics/notes/b_zeichen.png"));
			bildchen[3] = ImageIO.read(this.getClass().getResource("/pics/notes/kreuz_zeichen.png"));
			bildchen[4] = ImageIO.read(this.getClass().getResource("/pics/notes/aufloesungszeichen.png"));
			bildchen[5] = ImageIO.read(this.getClass().getResource("/pics/notes/repeat_a.png"));
			bildchen[6] = ImageIO.read(this.getClass().getResource("/pics/notes/repeat_b.png"));
			bildchen[7] = ImageIO.read(this.getClass().getResource("/pics/notes/halbe_pause.png"));
			bildchen[8] = ImageIO.read(this.getClass().getResource("/pics/notes/viertel_pause.png"));
			bildchen[9] = ImageIO.read(this.getClass().getResource("/pics/notes/achtel_pause.png"));
			bildchen[10] = ImageIO.read(this.getClass().getResource("/pics/notes/sechzehntel_pause.png"));
		} catch (IOException e) {
			e.printStackTrace();
		}
		bild = 0;
		lastbild = 10;
		
		addActionListener(this);
		addChangeListener(this);
		newbild = false;
	}
	
	/**
	 * Trace: fresh button, first click only sets newbild; the next click moves bild from 0 to 1
	 * and swaps the icon; a click at 10 wraps back to 0.
	 */
	public void actionPerformed(ActionEvent e){
		if (newbild) {
			if (bild == lastbild) bild = 0;
			else bild ++;
			this.setIcon(new ImageIcon(bildchen[bild]));
		}else newbild = true;
		System.out.println(bild);
	}
	
	/**
	 * Makes the next click reactivate the tool without advancing the image.
	 */
	public void setNew(){
		newbild = false;
	}
	
	public int getValue () {
		return bild;
	}

}
