import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class ToolTest extends TafelTest {
	
	@Test
	void notesButtonSelectsAgainAfterAnotherTool() throws Exception {
		JNoteButton note = tafel.MenuPanel.note;
		click(note);
		click(note);
		assertEquals(1, note.getValue());
		click("pencil");
		click(note);
		assertEquals(1, note.getValue());
		click(note);
		assertEquals(2, note.getValue());
	}
}
