// Stand-in for the missing UI toolkit: a border or a font description, keeping what it is made of.
// Border: none(), a line of a width and colour (line/outline/create(w)/forStyle), or four sides in the
// order given (compound/create/styleFont/getFont). Font: create(face, style, size), createDefault().
// It is a TextStyle so that fonts pass where the code takes a TextStyle (StyledLabel).
package unnamed;

public class Font extends TextStyle {
	final int[] values;
	final Font[] sides;

	Font(int[] values, Font[] sides) {
		this.values = values;
		this.sides = sides;
	}

	public static Font none() { return new Font(new int[0], null); }
	public static Font line(int width) { return outline(width, 0); }
	public static Font outline(int width) { return outline(width, 0); }
	public static Font create(int width) { return outline(width, 0); }
	public static Font forStyle(int width) { return outline(width, 0); }
	public static Font outline(int width, int rgb) { return new Font(new int[] {width, rgb}, null); }

	public static Font compound(Font a, Font b, Font c, Font d) { return new Font(new int[0], new Font[] {a, b, c, d}); }
	public static Font create(Font a, Font b, Font c, Font d) { return compound(a, b, c, d); }
	public static Font styleFont(Font a, Font b, Font c, Font d) { return compound(a, b, c, d); }
	public static Font getFont(Font a, Font b, Font c, Font d) { return compound(a, b, c, d); }

	public static Font create(int face, int style, int size) { return new Font(new int[] {face, style, size}, null); }
	public static Font createDefault() { return create(0, 0, 0); }
}
