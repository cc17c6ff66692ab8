/*
 * Drives the pen tools through real button clicks and synthetic mouse strokes, then reads
 * drawing-layer pixels, where 0 means untouched and 0xff000000 means opaque black.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.awt.Color;
import java.awt.Component;

import org.junit.jupiter.api.Test;

class PencilTest extends TafelTest {
	
	@Test
	void strokeDrawsIntoTheImage() throws Exception {
		stroke(100, 100, 150, 100, 200, 100);
		assertEquals(0xff000000, pixel(150, 100));
		assertEquals(0, pixel(150, 110));
	}
	
	@Test
	void colourButtonColoursTheStrokeAndDefaultPenRestoresPencilMediumBlack() throws Exception {
		// Finds the red colour button among the toolbar's components by its colour rather than by
		// a field name.
		for (Component c : tafel.MenuPanel.getComponents())
			if (c instanceof JColorButton && ((JColorButton) c).getColor().equals(Color.RED)) click((JColorButton) c);
		stroke(100, 100, 200, 100);
		assertEquals(0xffff0000, pixel(150, 100));
		// Ruler and thick are chosen first so the default-pen button has a tool, a width and a
		// colour to reset.
		click("ruler");
		click("thick");
		click("defpen");
		// a bend shows that the pencil, not the ruler, draws
		stroke(100, 300, 150, 350, 200, 300);
		assertEquals(0xff000000, pixel(150, 350));
		assertEquals(1, board.image.getPenStyle());
		assertTrue(button("pencil").isSelected() && button("medium").isSelected() && tafel.MenuPanel.black.isSelected());
	}
	
	/**
	 * Counts non-transparent pixels in the 20 x 20 square from x-10 to x+9 and y-10 to y+9.
	 */
	int inked(int x, int y) {
		int n = 0;
		for (int i = x-10; i < x+10; i++)
			for (int j = y-10; j < y+10; j++)
				if (pixel(i, j) != 0) n++;
		return n;
	}
	
	@Test
	void thickDotCoversMorePixelsThanThinDot() throws Exception {
		click("thin");
		stroke(100, 100);
		click("thick");
		stroke(200, 100);
		assertTrue(inked(200, 100) > inked(100, 100));
		assertTrue(inked(100, 100) > 0);
	}
	
	@Test
	void eraserClearsASquareOfItsSizeAtTheScrolledOffset() throws Exception {
		// With the offset at 1000, pointer row 100 maps to image row 1100, which is where the
		// checks look.
		onEdt(() -> board.scroll(1000));
		stroke(100, 100, 300, 100);
		click("eraser");
		stroke(200, 100);
		// medium: a 21 x 21 square, 10 px either side of the pointer
		assertEquals(0, pixel(190, 1100));
		assertEquals(0, pixel(210, 1100));
		// Columns 188 and 212 lie just outside the erased square, where the line from 100 to 300
		// must remain.
		assertEquals(0xff000000, pixel(188, 1100));
		assertEquals(0xff000000, pixel(212, 1100));
	}
}
