import javax.swing.JToggleButton;

/**
 * Selectable toolbar button: looks like JActionButton, but a click selects it within its
 * ButtonGroup, and the selected one shows pressed in the colour cpressed.
 */
public class JMenuButton extends JActionButton {
	
	public JMenuButton (String icon) {
		super(icon);
		setModel(new JToggleButton.ToggleButtonModel());
		setBackground(cpressed);
		addChangeListener(this);
	}
	
}
