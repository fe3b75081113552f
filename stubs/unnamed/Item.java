// Stand-in for the missing UI toolkit: the base of every widget. An item keeps its text, image,
// styles and settings; toLcdui shows it on the lcdui Form of the shown screen, and a press made on
// the phone comes back as press(). There is no layout engine: items show in the order they were added.
package unnamed;

import javax.microedition.lcdui.ImageItem;
import javax.microedition.lcdui.StringItem;

public class Item {
	Panel parent;
	String text = "";
	String label;
	Image image;
	boolean focusable = true, enabled = true;
	private final TextStyle[] styles = new TextStyle[11];
	private final Layout layoutData = new Layout(0);
	Background background;
	int index;

	TextStyle style(int i) {
		if (styles[i] == null) {
			styles[i] = new TextStyle();
		}
		return styles[i];
	}

	protected TextStyle getStyle() { return style(0); }
	public TextStyle getNormalStyle() { return style(1); }
	public TextStyle getSelectedStyle() { return style(2); }
	public TextStyle getUnselectedStyle() { return style(3); }
	public TextStyle getPressedStyle() { return style(4); }
	public TextStyle getDisabledStyle() { return style(5); }
	public TextStyle getFocusedStyle() { return style(6); }
	public TextStyle getItemStyle() { return style(7); }
	public TextStyle getLook() { return style(8); }
	public Layout getLayoutData() { return layoutData; }

	public void setText(String text) {
		this.text = text;
		repaint();
	}

	/** The text, or the label when the text is empty (buttons built from a label). */
	public String getText() {
		return (text == null || text.length() == 0) && label != null ? label : text;
	}

	public void setLabel(String label) {
		this.label = label;
		repaint();
	}

	public void setImage(Image image) {
		this.image = image;
		repaint();
	}

	public void setIcon(Image image) { setImage(image); }
	/** One image per item here: the image shown whatever the state. */
	public void setDisabledImage(Image image) { setImage(image); }
	Image getDefaultImage() { return image; }

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
		repaint();
	}

	/** Takes the styles and focusability of another item. */
	public void copyFrom(Item other) {
		System.arraycopy(other.styles, 0, styles, 0, styles.length);
		focusable = other.focusable;
	}

	public void setFocusable(boolean focusable) { this.focusable = focusable; }
	boolean isFocusable() { return focusable; }
	public void setBackground(Background background) { this.background = background; }
	public void setIndex(int index) { this.index = index; }
	public Panel getParent() { return parent; }
	Panel getOwner() { return parent; }

	/** The dialog or loading form this item is on, if it is on one. */
	Form getForm() {
		Item root = this;
		while (root.parent != null) {
			root = root.parent;
		}
		return root instanceof Form ? (Form) root : null;
	}

	// Sizes, alignment, wrapping, scrolling and focus order are layout hints: shown in order instead.
	public void setWidth(int width) {}
	public void setHeight(int height) {}
	public void setPreferredWidth(int width) {}
	public void setPreferredHeight(int height) {}
	public void setMargin(int margin) {}
	public void setAlignment(int alignment) {}
	public void setVerticalAlignment(int alignment) {}
	public void setCentered(boolean centered) {}
	public void setStretch(boolean stretch) {}
	public void setEditable(boolean editable) {}
	public void setEmphasized(boolean emphasized) {}
	public void setTruncated(boolean truncated) {}
	public void setWrapped(boolean wrapped) {}
	public void setWrapping(boolean wrapping) {}
	public void setScrollable(boolean scrollable) {}
	/** What a button drops down is shown by the screen among its items. */
	public void setContent(Item item) {}
	public void setFocusLeft(Item item) {}
	public void setFocusRight(Item item) {}
	void setDirty(boolean dirty) {}
	void updateLayout() {}

	// Focus and touch: the focused item is the one last pressed or edited on the phone.
	void onEnter() {}
	void onExit() {}
	boolean isHovered() { return AppManager.getInstance().isFocused(this); }
	boolean isHighlighted() { return isHovered(); }
	void notifyPressed() { AppManager.getInstance().focused = this; }
	void notifyTouched() { notifyPressed(); }
	void beginPress() { notifyPressed(); }
	void setPressed(boolean pressed) {}
	public void handlePointerDrag(int x, int y) {}

	/** Shows the change when this item is on the shown screen. */
	public void repaint() {
		Item root = this;
		while (root.parent != null) {
			root = root.parent;
		}
		AppManager.getInstance().refresh(root);
	}

	public void revalidate() { repaint(); }
	public void refresh() { repaint(); }

	/** Buttons (ItemButton and its subclasses) can be pressed. */
	boolean pressable() { return this instanceof ItemButton; }

	/** A press on the phone (row is the list row, -1 otherwise). Tests may call it to press. */
	void press(int row) {
		if (enabled && this instanceof ItemButton) {
			((ItemButton) this).handlePress(-1, -1);
		}
	}

	String shownText() { return getText(); }

	/** Puts what shows this item on the screen's lcdui Form. */
	void toLcdui(Screen s) {
		boolean press = pressable();
		String t = shownText();
		if (t != null && t.trim().length() == 0) {
			t = null;
		}
		if (press && (t == null || t == label) && image != null && image.getName() != null) {
			t = image.getName();
		}
		javax.microedition.lcdui.Image img = lcduiImage(image);
		if (img != null) {
			s.put(new ImageItem(t, img, ImageItem.LAYOUT_DEFAULT, t, press ? ImageItem.BUTTON : ImageItem.PLAIN), press ? this : null, -1);
		} else if (t != null) {
			s.put(new StringItem(null, t, press ? StringItem.BUTTON : StringItem.PLAIN), press ? this : null, -1);
		}
	}

	/** Adds this item's texts to b and keeps its first image in img[0] (one row of a list). */
	void collect(StringBuffer b, javax.microedition.lcdui.Image[] img) {
		String t = shownText();
		if (t != null && t.trim().length() > 0) {
			b.append(b.length() > 0 ? "\n" : "").append(t.trim());
		}
		if (img[0] == null) {
			img[0] = lcduiImage(image);
		}
	}

	/** Shows this item (with what it holds) as one pressable row that presses target. */
	void putRow(Screen s, Item target, int row) {
		StringBuffer b = new StringBuffer();
		javax.microedition.lcdui.Image[] img = new javax.microedition.lcdui.Image[1];
		collect(b, img);
		String t = b.length() > 0 ? b.toString() : null;
		if (img[0] != null) {
			s.put(new ImageItem(t, img[0], ImageItem.LAYOUT_DEFAULT, t, ImageItem.BUTTON), target, row);
		} else {
			s.put(new StringItem(null, t == null ? " " : t, StringItem.BUTTON), target, row);
		}
	}

	static javax.microedition.lcdui.Image lcduiImage(Image c) {
		javax.microedition.lcdui.Image img = c == null ? null : c.getImage();
		return img != null && img.isMutable() ? javax.microedition.lcdui.Image.createImage(img) : img;
	}
}
