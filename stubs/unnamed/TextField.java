// Stand-in for the missing UI toolkit: an editable field, shown as an lcdui TextField. What the user
// types is what getText()/getString() return; the field has the focus from the edit (or fire key)
// that enters it until another item is edited or pressed: every FieldListener set on the field hears
// focusGained and focusLost, in the order they were set; the PositionListener hears each change.
package unnamed;

import java.util.Vector;

public class TextField extends TextItem {
	private int constraints;
	private final Vector fieldListeners = new Vector();
	private PositionListener positionListener;
	private javax.microedition.lcdui.TextField ui;

	public TextField() {}

	public TextField(String text) { super(text); }

	public String getText() { return text; }
	public String getString() { return text; }
	public void setString(String text) { setText(text); }
	public void setHint(String hint) { setText(hint); }

	/** lcdui's constraints (ANY 0, EMAILADDR 1, PHONENUMBER 3, PASSWORD 65536...). */
	public void setConstraints(int constraints) {
		this.constraints = constraints;
		repaint();
	}

	public void setFieldListener(FieldListener listener) { fieldListeners.addElement(listener); }
	public void setFocusListener(FieldListener listener) { fieldListeners.addElement(listener); }
	public void setPositionListener(PositionListener listener) { positionListener = listener; }

	// Items shown beside the field or under it are the screen's items already.
	public void setSideItem(Item item) {}
	public void setAfterItem(Item item) {}
	public void setAccessory(Item item) {}

	/** The field gains or loses the focus. */
	void focus(boolean gained) {
		for (int i = 0; i < fieldListeners.size(); i++) {
			FieldListener listener = (FieldListener) fieldListeners.elementAt(i);
			if (gained) {
				listener.focusGained(this);
			} else {
				listener.focusLost(this);
			}
		}
	}

	/** The user changed the text on the phone; an unchanged text is the fire key entering the field. */
	void edited(String typed, boolean entered) {
		String before = text;
		if (entered) {
			focus(true);
		}
		if (!typed.equals(before)) {
			text = typed;
			if (positionListener != null) {
				positionListener.onPositionChanged(typed.length(), 0);
			}
		}
		repaint();
	}

	void toLcdui(Screen s) {
		if (ui == null) {
			ui = new javax.microedition.lcdui.TextField(null, "", 1000, 0);
		}
		if (!text.equals(ui.getString()) || ui.getConstraints() != constraints) {
			try {
				ui.setConstraints(constraints);
				ui.setString(text);
			} catch (IllegalArgumentException e) {
				// The text (a hint like "Enter Mobile No.") does not fit the constraints: show it as is.
				ui.setConstraints(constraints & ~0xffff);
				ui.setString(text);
			}
		}
		s.put(ui, this, -1);
	}
}
