/*
 * Holds one symbol image and recolours it through a LookupOp. The four 256-entry tables start as
 * identity maps. setColor fills red, green and blue with one constant, so every pixel takes that
 * colour while alpha passes through unchanged. ShortLookupTable keeps references to these arrays,
 * so getImage sees a colour change without the filter being rebuilt.
 */
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.awt.image.LookupOp;
import java.awt.image.ShortLookupTable;
import java.io.IOException;

import javax.imageio.ImageIO;

// Klasse zum tragen und Farbaendern von Bildern innerhalb eines LookupOps
public class JNotenImage {
	BufferedImage image;  	// Notenbild Orginal
	/**
	 * Reused on every getImage call; a caller holding an earlier result sees it overwritten.
	 */
	BufferedImage destimage;  	// Destinationimage
	int offsetX;			// Versatz des Einfuegepunktes vom Cursor aus betrachtet
	int offsetY;
	short[] r = new short[256];
	short[] g = new short[256];
	short[] b = new short[256];
	/**
	 * Never changed after construction, so each pixel keeps its original transparency.
	 */
	short[] a = new short[256];
	short [][] farben;
	LookupOp farbfilter;
	
	public JNotenImage ( String bild, int offsetX, int offsetY ) {
		
		try {
			image = ImageIO.read(this.getClass().getResource("/notes/" + bild + ".png"));
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		this.offsetX = offsetX;
		this.offsetY = offsetY;
		for (short i = 0; i<=255; i++){
			r[i] = i;
			g[i] = i;
			b[i] = i;
			a[i] = i;
		}
		farben = new short [][] { r, g, b, a };
		farbfilter = new LookupOp(new ShortLookupTable(0, farben), null);
		destimage = new BufferedImage(image.getWidth(), image.getHeight(), BufferedImage.TYPE_INT_ARGB);
	}
	
	// Farbe des Notenbildes festlegen
	public void setColor ( Color color) {
		// Example: setColor(red) sets r[i]=255, g[i]=0, b[i]=0 for every i, so any source pixel
		// becomes pure red with its own alpha.
		for (short i = 0; i<=255; i++){
			r[i] = (short)color.getRed();
			g[i] = (short)color.getGreen();
			b[i] = (short)color.getBlue();
			
		}
	}
	
	// Bild mit passender Farbe holen
	public BufferedImage getImage () {
		farbfilter.filter(image, destimage);
		return destimage;
	}
	
	public int getWidth  () {
		return image.getWidth ();
	}
	
	public int getHeight () {
		return image.getHeight();
	}
	
	public int getOffsetX () {
		return offsetX;
	}
	
	public int getOffsetY () {
		return offsetY;
	}
}
