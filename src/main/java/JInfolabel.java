import java.awt.Color;

import javax.swing.BorderFactory;
import javax.swing.JLabel;

/**
 * Box at the top of the board that shows the ruler's length and angle while it is dragged.
 */
public class JInfolabel extends JLabel {
	
	private JBoardPanel board;
	
	public JInfolabel (JBoardPanel board) {
		this.board = board;
		setOpaque(true);
		setBorder(BorderFactory.createLineBorder(Color.GRAY));
		setHorizontalAlignment(CENTER);
		setVisible(false);
	}
	
	public void showLabel (String text, int width) {
		setText(text);
		// Centred at the top of the visible part of the board.
		setBounds((board.getWidth()-width)/2, 10, width, 24);
		setVisible(true);
	}
	
	public void hideLabel () {
		setVisible(false);
	}
	
}
