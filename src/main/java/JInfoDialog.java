import javax.swing.ImageIcon;
import javax.swing.JOptionPane;

/**
 * Modal About box of the board window, closed with OK.
 */
public class JInfoDialog {
	
	private JWB_Tafel Parent;
	
	public JInfoDialog (JWB_Tafel parent) {
		Parent = parent;
	}
	
	public void showInfo () {
		I18N messages = I18N.getInstance();
		JOptionPane.showMessageDialog(Parent, messages.getStr("info.text"), messages.getStr("info.title"),
				JOptionPane.INFORMATION_MESSAGE, new ImageIcon(Parent.getIconImage()));
	}
	
}
