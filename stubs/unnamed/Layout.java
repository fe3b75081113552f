// Stand-in for the missing UI toolkit: a panel's layout (kind given as an int) or an item's layout
// data; it keeps the alignment and padding set on it. No layout engine: items show in order.
package unnamed;

public class Layout {
	final int kind;
	int alignment;
	int[] padding = new int[4];

	public Layout(int kind) { this.kind = kind; }

	public void setAlignment(int alignment) { this.alignment = alignment; }
	public void setLayout(int alignment) { this.alignment = alignment; }
	public void setPadding(int a, int b, int c, int d) { padding = new int[] {a, b, c, d}; }
}
