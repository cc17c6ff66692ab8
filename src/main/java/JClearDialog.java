import javax.swing.JOptionPane;

/**
 * Modal question of the "new" button: clear the visible window, everything, or nothing.
 */
public class JClearDialog {
	
	private String was = "cancel";
	
	/**
	 * Returns once a choice is made; closing the dialog counts as cancel.
	 */
	public void start () {
		I18N messages = I18N.getInstance();
		String [] choices = { messages.getStr("clear.window"), messages.getStr("clear.all"), messages.getStr("clear.cancel") };
		int answer = JOptionPane.showOptionDialog(null, messages.getStr("clear.question"), messages.getStr("clear.title"),
				JOptionPane.DEFAULT_OPTION, JOptionPane.QUESTION_MESSAGE, null, choices, choices[2]);
		if (answer == 0) was = "window";
		else if (answer == 1) was = "all";
		else was = "cancel";
	}
	
	public String returnValue () {
		return was;
	}
	
}
