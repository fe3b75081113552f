// Stand-in for the missing UI toolkit: an application font of face, style and size (lcdui's values);
// it keeps them, as Font does.
package unnamed;

public class AppFont extends Font {
	AppFont(int face, int style, int size) {
		super(new int[] {face, style, size});
	}

	public static AppFont create(int face, int style, int size) { return new AppFont(face, style, size); }
}
