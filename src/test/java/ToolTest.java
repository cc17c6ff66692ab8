/*
 * Exercises tools whose effect is more than a line of ink: the note and music buttons that cycle a
 * value, the ruler with its live label, the scrolling hand and the set square.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.awt.Color;
import java.awt.Component;
import java.awt.Point;
import java.awt.event.MouseEvent;

import org.junit.jupiter.api.Test;

class ToolTest extends TafelTest {
	
	@Test
	void notesButtonSelectsAgainAfterAnotherTool() throws Exception {
		JNoteButton note = tafel.MenuPanel.note;
		// A click on the unselected note button only selects it; each further click while it is
		// selected advances the value, so it stays 1 after the pencil interlude and then becomes
		// 2.
		click(note);
		click(note);
		assertEquals(1, note.getValue());
		click("pencil");
		click(note);
		assertEquals(1, note.getValue());
		click(note);
		assertEquals(2, note.getValue());
	}
	
	@Test
	void rulerDrawsOnReleaseAndShowsLengthAndAngleWhileDragging() throws Exception {
		click("ruler");
		mouse(board, MouseEvent.MOUSE_PRESSED, 100, 200);
		mouse(board, MouseEvent.MOUSE_DRAGGED, 160, 250);
		mouse(board, MouseEvent.MOUSE_DRAGGED, 220, 200);
		// Nothing is drawn while dragging; the label measures from the press to the latest point,
		// 120 px across at the same y, shown as 3.0 and 0.0 degrees.
		assertEquals(0, pixel(160, 200));
		assertTrue(board.infolabel.isVisible());
		assertEquals(String.format("%,4.1f", 3.0) + " " + String.format("%,5.1f°", 0.0), board.infolabel.getText());
		mouse(board, MouseEvent.MOUSE_RELEASED, 220, 200);
		assertEquals(0xff000000, pixel(160, 200));
		assertEquals(0, pixel(160, 250));
		assertFalse(board.infolabel.isVisible());
	}
	
	@Test
	void handScrollsWithinTheBoard() throws Exception {
		click("mover");
		stroke(300, 500, 300, 300);
		assertEquals(200, board.offset);
		// Dragging down 500 from offset 200 would give -300, so the offset stops at 0; the long
		// drag upward stops at maxY minus the visible height.
		stroke(300, 100, 300, 600);
		assertEquals(0, board.offset);
		stroke(300, 600, 300, -9000);
		assertEquals(JBoardPanel.maxY - board.getHeight(), board.offset);
	}
	
	@Test
	void notesAndMusicPlaceTheChosenSymbolInThePenColour() throws Exception {
		onEdt(() -> board.setPenColor(Color.RED));
		click(tafel.MenuPanel.note);
		// ganze: offsets 15, 9; the picture is clear at its own corner and filled from (2, 2)
		stroke(300, 300);
		assertEquals(0xffff0000, pixel(300, 300));
		// (285, 291) is (300-15, 300-9), the picture's clear corner, and (287, 293) lies two
		// pixels further each way.
		assertEquals(0xffff0000, pixel(287, 293));
		assertEquals(0, pixel(285, 291));
		click(tafel.MenuPanel.music);
		click(tafel.MenuPanel.music);
		assertEquals(1, tafel.MenuPanel.music.getValue());
		// bassschluessel: offsets 23, 23
		stroke(600, 300);
		assertEquals(0xffff0000, pixel(579, 279));
		assertEquals(0, pixel(577, 277));
	}
	
	@Test
	void setSquareShowsInItsModeMovesAndTurnsAtACorner() throws Exception {
		JGeodreieck geo = null;
		for (Component c : board.getComponents())
			if (c instanceof JGeodreieck) geo = (JGeodreieck) c;
		assertFalse(geo.isVisible());
		click("geodr");
		assertTrue(geo.isVisible());
		Point vorher = geo.getLocation();
		// The press at (201, 260) is 59 px below the centre, far from both grip corners, so the
		// drag moves the component by the same 30, 30.
		stroke(geo, 201, 260, 231, 290);
		assertEquals(new Point(vorher.x+30, vorher.y+30), geo.getLocation());
		assertTrue(geo.contains(395, 203));
		// (380, 210) is about 23 px from the right corner at (401, 201), inside the 40 px grip, so
		// this drag turns the triangle by roughly 15 degrees and leaves (395, 203) outside.
		mouse(geo, MouseEvent.MOUSE_PRESSED, 380, 210);
		mouse(geo, MouseEvent.MOUSE_DRAGGED, 380, 260);
		assertTrue(geo.isRotating());
		mouse(geo, MouseEvent.MOUSE_RELEASED, 380, 260);
		assertFalse(geo.isRotating());
		assertFalse(geo.contains(395, 203));
		click("pencil");
		assertFalse(geo.isVisible());
	}
}
