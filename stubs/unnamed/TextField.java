// Stand-in for the missing UI toolkit: an editable field, shown as an lcdui TextField. What the user
// types is what getText()/getString() return; an edit counts as a focus: the FieldListener hears
// focusGained before it and focusLost after it, the PositionListener hears the edit.
package unnamed;

public class TextField extends TextItem {
	private int constraints;
	private FieldListener fieldListener;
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

	public void setFieldListener(FieldListener listener) { fieldListener = listener; }
	public void setFocusListener(FieldListener listener) { fieldListener = listener; }
	public void setPositionListener(PositionListener listener) { positionListener = listener; }

	// Items shown beside the field or under it are the screen's items already.
	public void setSideItem(Item item) {}
	public void setAfterItem(Item item) {}
	public void setAccessory(Item item) {}

	/** The user changed the text on the phone. */
	void edited(String typed) {
		if (fieldListener != null) {
			fieldListener.focusGained(this);
		}
		text = typed;
		if (positionListener != null) {
			positionListener.onPositionChanged(typed.length(), 0);
		}
		if (fieldListener != null) {
			fieldListener.focusLost(this);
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
