// Stand-in for the missing UI toolkit: an option (radio button); shows as a button "(*) text" or
// "( ) text". A press gives it focus (its FieldListener hears focusGained) and selects it.
package unnamed;

public class OptionItem extends SelectableItem {
	private FieldListener listener;

	public OptionItem(String text) { super(text); }

	public void setFieldListener(FieldListener listener) { this.listener = listener; }

	/** Selects this option in its ItemSelector (or on its own without one). */
	public void setSelected(boolean selected) {
		if (selected && owner != null) {
			owner.setSelected(this);
		} else {
			setSelectedState(selected);
		}
	}

	boolean pressable() { return true; }

	void press(int row) {
		if (listener != null) {
			listener.focusGained(this);
		}
		setSelected(true);
	}

	String shownText() { return (selected ? "(*)" : "( )") + text; }
}
