// Stand-in for the missing UI toolkit: a layout kind that keeps what is set (see Layout).
package unnamed;

public class BorderLayout extends Layout {
	public BorderLayout() { super(0); }
}
