// Stand-in for the missing UI toolkit: a full screen. show() runs onShow(), which makes it the
// current screen: its background image and items go onto its own lcdui Form and its MenuItems
// become soft-key commands.
package unnamed;

import java.util.Hashtable;
import java.util.Vector;

import javax.microedition.lcdui.Choice;
import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.ImageItem;
import javax.microedition.lcdui.StringItem;

public class Screen extends Panel {
	String title;
	boolean titleVisible = true;
	/** The MenuItems given to addCommand, in order (tests run them with onCommand). */
	final Vector commands = new Vector();
	final Hashtable lcduiCommands = new Hashtable();
	/** The lcdui Form that shows this screen, and what each of its items presses or edits. */
	javax.microedition.lcdui.Form ui;
	Hashtable targets = new Hashtable();
	private Vector out;

	public Screen() {}

	public void show() { onShow(); }

	public void onShow() { AppManager.getInstance().show(this); }

	/** Shows this screen again as it is (Back), without loading it anew. */
	public void showBack() { AppManager.getInstance().show(this); }

	public void addCommand(MenuItem item) {
		commands.addElement(item);
		if (ui != null) {
			addLcduiCommand(item);
		}
	}

	private void addLcduiCommand(MenuItem item) {
		Command c = new Command(item.getText(), Command.SCREEN, commands.indexOf(item) + 1);
		lcduiCommands.put(c, item);
		ui.addCommand(c);
	}

	public void setTitle(String title) { this.title = title; }
	public void setTitleVisible(boolean visible) { titleVisible = visible; }
	// The title item is one of the screen's items already; header, back and full-screen are the phone's.
	public void setTitleItem(Item item) {}
	public void setHeaderVisible(boolean visible) {}
	public void setBackVisible(boolean visible) {}
	public void setFullScreen(boolean fullScreen) {}

	public void setFocused(Item item) { AppManager.getInstance().focused = item; }

	public int getWidth() { return AppManager.getInstance().width; }
	public int getHeight() { return AppManager.getInstance().height; }
	public int getContentWidth() { return getWidth(); }
	public int getMaxWidth() { return getWidth(); }
	/** The display's height: dialogs take it as their first size. */
	public int getDisplay() { return getHeight(); }
	public void refreshDisplay() { repaint(); }

	/** Shows this screen, or its changes when it is shown already. */
	public void refresh() {
		if (AppManager.getInstance().getCurrent() == this) {
			repaint();
		} else {
			show();
		}
	}
	public void layoutPanels() { repaint(); }

	/** Builds the lcdui Form afresh from the items (AppManager calls it for the shown screen). */
	javax.microedition.lcdui.Form build(AppManager am) {
		if (ui == null) {
			ui = new javax.microedition.lcdui.Form(null);
			lcduiCommands.clear();
			for (int i = 0; i < commands.size(); i++) {
				addLcduiCommand((MenuItem) commands.elementAt(i));
			}
			ui.setCommandListener(am);
			ui.setItemStateListener(am);
		}
		ui.setTitle(titleVisible && title != null && title.length() > 0 ? title : null);
		out = new Vector();
		targets = new Hashtable();
		javax.microedition.lcdui.Image background = lcduiImage(getStyle().bgImage);
		if (background != null) {
			put(new ImageItem(null, background, ImageItem.LAYOUT_CENTER, null), null, -1);
		}
		toLcdui(this);
		// Only what changed is replaced, so the phone keeps its focus on an unchanged item (a field
		// being typed into).
		int keep = 0;
		while (keep < out.size() && keep < ui.size() && ui.get(keep) == out.elementAt(keep)) {
			keep++;
		}
		while (ui.size() > keep) {
			ui.delete(ui.size() - 1);
		}
		for (int i = keep; i < out.size(); i++) {
			ui.append((javax.microedition.lcdui.Item) out.elementAt(i));
		}
		return ui;
	}

	/** The lcdui item shown before at the same place when it shows the same, else item. */
	private javax.microedition.lcdui.Item same(javax.microedition.lcdui.Item item) {
		int i = out.size();
		javax.microedition.lcdui.Item old = i < ui.size() ? ui.get(i) : null;
		return old != null && shows(old).equals(shows(item)) ? old : item;
	}

	private static String shows(javax.microedition.lcdui.Item item) {
		if (item instanceof StringItem) {
			return "S" + ((StringItem) item).getText();
		} else if (item instanceof ChoiceGroup) {
			return "C" + ((ChoiceGroup) item).getString(0);
		} else if (item instanceof ImageItem) {
			return "I" + ((ImageItem) item).getAltText() + ((ImageItem) item).getImage();
		}
		return "T" + item.hashCode();
	}

	/**
	 * Appends one lcdui item; a target is pressed (or, for a text field, edited) through it. The
	 * phone gives focus and the fire key only to choice groups and fields, so a pressable shows as a
	 * one-choice group (its text, or its image's name): the fire key on it presses the target.
	 */
	void put(javax.microedition.lcdui.Item item, Item target, int row) {
		if (target != null && !(item instanceof javax.microedition.lcdui.TextField)) {
			String t = item instanceof StringItem ? ((StringItem) item).getText() : ((ImageItem) item).getAltText();
			item = new ChoiceGroup(null, Choice.EXCLUSIVE, new String[] {t == null ? " " : t}, null);
		}
		item = same(item);
		out.addElement(item);
		if (target != null) {
			targets.put(item, new Object[] {target, new Integer(row)});
		}
	}
}
