// Stand-in for the missing UI toolkit: the ActionListeners of a button.
package unnamed;

import java.util.Vector;

public final class ListenerList {
	private final Vector listeners = new Vector();

	public void add(ActionListener listener) { listeners.addElement(listener); }

	public void remove(ActionListener listener) { listeners.removeElement(listener); }

	/** Tells every listener, in the order added; the event is consumed when there was one. */
	public void fire(ActionEvent e) {
		for (int i = 0; i < listeners.size(); i++) {
			((ActionListener) listeners.elementAt(i)).onCommand(e);
			e.consumed = true;
		}
	}
}
