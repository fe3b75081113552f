// Stand-in for the missing UI toolkit: a font description of face, style and size, keeping them:
// create(face, style, size), createDefault().
// It is a TextStyle so that fonts pass where the code takes a TextStyle (StyledLabel).
package unnamed;

public class Font extends TextStyle {
	final int[] values;

	Font(int[] values) {
		this.values = values;
	}

	public static Font create(int face, int style, int size) { return new Font(new int[] {face, style, size}); }
	public static Font createDefault() { return create(0, 0, 0); }
}
