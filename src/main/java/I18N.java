/*
 * Loads one shared resource bundle, chosen once for the default locale with an English fallback,
 * and returns its strings re-decoded from ISO-8859-1 bytes as UTF-8.
 */
import java.io.UnsupportedEncodingException;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class I18N {
	 
	private static final I18N OBJ = new I18N();
	String language = "en";
	String country;
	Locale enLocale = new Locale(language);
	ResourceBundle messages;
	 
	public static I18N getInstance() {
	  return OBJ;
	}
	 
	private I18N() {
	  try {
		  messages = ResourceBundle.getBundle("lang.i18n", Locale.getDefault());}
	  catch(MissingResourceException e) {
		  messages = ResourceBundle.getBundle("lang.i18n", enLocale);}
	 }
	 
	public String getStr(String key) {
		String text;
		try {
			// Each char is turned back into its ISO-8859-1 byte and those bytes are decoded as
			// UTF-8, so UTF-8 text in the bundle shows correctly.
			text = new String(messages.getString(key).getBytes("ISO-8859-1"), "UTF-8");}
		catch(UnsupportedEncodingException e) {
			text = "<unknown>";}
		return text;
		}	
}
