// Stand-in for the missing UI toolkit: the event a press or a command fires.
package unnamed;

public class ActionEvent {
	final MenuItem item;
	final Object source;
	final int x, y;
	boolean consumed;

	public ActionEvent(Object source, int x, int y) { this(null, source, x, y); }

	public ActionEvent(MenuItem item, Object source, int x, int y) {
		this.item = item;
		this.source = source;
		this.x = x;
		this.y = y;
	}

	/** True once a listener has had it. */
	public boolean isConsumed() { return consumed; }
}
