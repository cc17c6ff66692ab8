import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class PencilTest extends TafelTest {
	
	@Test
	void strokeDrawsIntoTheImage() throws Exception {
		stroke(100, 100, 150, 100, 200, 100);
		assertEquals(0xff000000, pixel(150, 100));
		assertEquals(0, pixel(150, 110));
	}
}
