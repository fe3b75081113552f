// Stand-in for the missing UI toolkit: an application font, an lcdui Font of face, style and size.
package unnamed;

public class AppFont extends Font {
	final javax.microedition.lcdui.Font lcduiFont;

	AppFont(int face, int style, int size) {
		super(new int[] {face, style, size}, null);
		lcduiFont = javax.microedition.lcdui.Font.getFont(face, style, size);
	}

	public static AppFont create(int face, int style, int size) { return new AppFont(face, style, size); }

	public javax.microedition.lcdui.Font getLcduiFont() { return lcduiFont; }
}
