// Stand-in for the missing UI toolkit: a layout kind that keeps what is set (see Layout).
package unnamed;

public class FlowLayout extends Layout {
	public FlowLayout() { super(0); }
}
