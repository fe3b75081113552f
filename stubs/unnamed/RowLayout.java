// Stand-in for the missing UI toolkit: a layout kind that keeps what is set (see Layout).
package unnamed;

public class RowLayout extends Layout {
	public RowLayout() { super(0); }
}
