/*
 * Vertical black separator whose maximum height is capped at 36 pixels, so a BoxLayout cannot
 * stretch it taller.
 */
import java.awt.Color;
import java.awt.Dimension;

import javax.swing.JSeparator;

public class JMenuSeparator extends JSeparator {
	
	public JMenuSeparator (){
		super(javax.swing.SwingConstants.VERTICAL);
		setMaximumSize( new Dimension(getPreferredSize().width, 36) );
		setForeground( Color.BLACK );
	}
	
}
