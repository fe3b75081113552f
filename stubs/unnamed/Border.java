// Stand-in for the missing UI toolkit: a border, keeping what it is made of: none(), a line of a
// width and colour, or four sides in the order given (compound).
package unnamed;

public class Border {
	final int[] values;
	final Border[] sides;

	Border(int[] values, Border[] sides) {
		this.values = values;
		this.sides = sides;
	}

	public static Border none() { return new Border(new int[0], null); }
	public static Border line(int width) { return line(width, 0); }
	public static Border line(int width, int rgb) { return new Border(new int[] {width, rgb}, null); }

	public static Border compound(Border a, Border b, Border c, Border d) { return new Border(new int[0], new Border[] {a, b, c, d}); }
}
