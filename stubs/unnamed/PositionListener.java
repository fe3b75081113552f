// Stand-in for the missing UI toolkit: hears edits of a TextField (the new caret position).
package unnamed;

public interface PositionListener {
	void onPositionChanged(int x, int y);
}
