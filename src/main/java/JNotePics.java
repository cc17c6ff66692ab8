/**
 * Builds the two drawable image tables used for stamping: nine notes and eleven music symbols.
 * Their indices line up with the values returned by JNoteButton and JMusicButton. Each entry gets
 * its resource name and the offset of its insertion point relative to the cursor.
 */
public class JNotePics {

	public JNotenImage[] NotenBilder = new JNotenImage[9];
	public JNotenImage[] MusicBilder = new JNotenImage[11];
	
	public JNotePics(){
		
		//NotenBilder als Array erzeugen
		NotenBilder[0] = new JNotenImage ("ganze", 15, 9);
		// The _u variants use offsetY 10 while their counterparts use 63, so the same cursor
		// position anchors them differently.
		NotenBilder[1] = new JNotenImage ("halbe", 12, 63);
		NotenBilder[2] = new JNotenImage ("halbe_u", 12, 10);
		NotenBilder[3] = new JNotenImage ("viertel", 12, 63);
		NotenBilder[4] = new JNotenImage ("viertel_u", 12, 10);
		NotenBilder[5] = new JNotenImage ("achtel", 12, 63);
		NotenBilder[6] = new JNotenImage ("achtel_u", 12, 10);
		NotenBilder[7] = new JNotenImage ("sechzehntel", 12, 63);
		NotenBilder[8] = new JNotenImage ("sechzehntel_u", 12, 10);
		
		//MusicBilder als Array erzeugen
		MusicBilder[0] = new JNotenImage ("violinschluessel", 25, 70);
		MusicBilder[1] = new JNotenImage ("bassschluessel", 23, 23);
		MusicBilder[2] = new JNotenImage ("b_zeichen", 6, 32);
		MusicBilder[3] = new JNotenImage ("kreuz_zeichen", 8, 28);
		MusicBilder[4] = new JNotenImage ("aufloesungszeichen", 8, 28);
		MusicBilder[5] = new JNotenImage ("repeat_a", 18, 40);
		MusicBilder[6] = new JNotenImage ("repeat_b", 18, 40);
		MusicBilder[7] = new JNotenImage ("halbe_pause", 13, 5);
		MusicBilder[8] = new JNotenImage ("viertel_pause", 10, 29);
		MusicBilder[9] = new JNotenImage ("achtel_pause", 10, 29);
		MusicBilder[10] = new JNotenImage ("sechzehntel_pause", 10, 29);
	}
	
}
