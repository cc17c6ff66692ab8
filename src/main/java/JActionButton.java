/*
 * Builds an icon-only button of fixed size 36 by 36 from a PNG resource under /pics/, with no
 * border, no focus mark and no filled background. When stateChanged is called, it switches to a
 * lowered bevel and opaque area while the model is selected.
 */
import java.awt.Color;
import java.awt.Dimension;
import java.awt.image.BufferedImage;
import java.io.IOException;

import javax.imageio.ImageIO;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.border.BevelBorder;
import javax.swing.border.Border;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class JActionButton extends JButton implements ChangeListener {
	
	protected static Border bpressed = new BevelBorder(BevelBorder.LOWERED);
	protected static Color cpressed = new Color(196,194,189);
	protected static Dimension groesse = new Dimension(36,36);
	
	public JActionButton (String icon) {
		super("");
		
		BufferedImage image;
		try {
			// All sizing and styling come after the read, so if the read fails the button keeps
			// its default size, border and look.
			image = ImageIO.read(getClass().getResource("/pics/"+icon+".png"));
			setIcon(new ImageIcon(image));
			setPreferredSize(groesse);
			setMinimumSize(groesse);
			setMaximumSize(groesse);
			setSize(groesse);
			setBorder(null);
			setOpaque(false);
			setContentAreaFilled(false);
			setFocusPainted(false);
			setAlignmentX(LEFT_ALIGNMENT);
			
		} catch (IOException e) {
			e.printStackTrace();
		}
				
	}
	
	
	 @Override
	 public void stateChanged(ChangeEvent ce) {
	    // The look follows the model's selected flag, and the flat, transparent look returns as
	    // soon as the flag is cleared.
	    if (getModel().isSelected())  {
	      setBorder(bpressed);
	      setOpaque (true);
	    }
	    else {
	      setBorder(null);
	      setOpaque (false);
	    }
	 }

	
	
	
}
