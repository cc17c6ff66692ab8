/*
 * Tool button that cycles through nine note images in the same way as the music button. The first
 * click after selection only activates it, and later clicks advance the index and icon. The index
 * is read back through getValue.
 */
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;

import javax.imageio.ImageIO;
import javax.swing.ImageIcon;

public class JNoteButton extends JMenuButton implements ActionListener{
	
	/**
	 * Index order matches JNotePics.NotenBilder, so getValue picks the matching note image there.
	 */
	Image[] bildchen = new Image[9];
	
	private int bild, lastbild;
	private boolean newbild;
	
	public JNoteButton(){
		super ("notes/ganze");
		
		// Bilder laden
		try {
			bildchen[0] = ImageIO.read(this.getClass().getResource("/pics/notes/ganze.png"));
			bildchen[1] = ImageIO.read(this.getClass().getResource("/pics/notes/halbe.png"));
			bildchen[2] = ImageIO.read(this.getClass().getResource("/pics/notes/halbe_u.png"));
			bildchen[3] = ImageIO.read(this.getClass().getResource("/pics/notes/viertel.png"));
			bildchen[4] = ImageIO.read(this.getClass().getResource("/pics/notes/viertel_u.png"));
			bildchen[5] = ImageIO.read(this.getClass().getResource("/pics/notes/achtel.png"));
			bildchen[6] = ImageIO.read(this.getClass().getResource("/pics/notes/achtel_u.png"));
			bildchen[7] = ImageIO.read(this.getClass().getResource("/pics/notes/sechzehntel.png"));
			bildchen[8] = ImageIO.read(this.getClass().getResource("/pics/notes/sechzehntel_u.png"));
		} catch (IOException e) {
			e.printStackTrace();
		}
		bild = 0;
		lastbild = 8;
		
		addActionListener(this);
		addChangeListener(this);
		newbild = false;
	}
	
	/**
	 * Trace: after setNew, a click keeps bild unchanged; further clicks go 0 to 8 and then wrap to
	 * 0.
	 */
	public void actionPerformed(ActionEvent e){
		if (newbild) {
			if (bild == lastbild) bild = 0;
			else bild ++;
			this.setIcon(new ImageIcon(bildchen[bild]));
		}else newbild = true;
		System.out.println(bild);
	}
	
	public void setNew(){
		newbild = false;
	}
	
	public int getValue () {
		return bild;
	}

}
