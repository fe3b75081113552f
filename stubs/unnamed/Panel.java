// Stand-in for the missing UI toolkit: a container of items, shown in the order they were added
// (the layout and the constraint names like "West" are kept, not laid out). A panel that overrides
// handleKey (a focusable row: FriendRow, ProfileRow, PlayerInfoPanel, ProfileView) shows as one
// pressable row, and a press gives it the fire key (-5).
package unnamed;

import java.util.Vector;

public class Panel extends Item {
	final Vector items = new Vector();
	private Layout layout;

	public Panel() {}

	public Panel(Layout layout) { this.layout = layout; }

	public void setLayout(Layout layout) { this.layout = layout; }
	public Layout getLayout() { return layout; }

	/** Adds at the end; an item is in one panel at a time, so it leaves its old one. */
	public void add(Item item) { insert(items.size(), item); }

	public void insert(int i, Item item) {
		if (item.parent != null) {
			item.parent.items.removeElement(item);
		}
		item.parent = this;
		items.insertElementAt(item, Math.min(i, items.size()));
		repaint();
	}

	public void add(Object constraint, Item item) { add(item); }
	public void addAt(Object constraint, Item item) { add(item); }
	public void addConstrained(String constraint, Item item) { add(item); }
	public void addAt(int i, Item item) { insert(i, item); }
	public void append(Item item) { add(item); }
	public void addItem(Item item) { add(item); }

	public void remove(Item item) {
		if (items.removeElement(item)) {
			item.parent = null;
			repaint();
		}
	}

	public void removeItem(Item item) { remove(item); }

	public void removeAll() {
		while (items.size() > 0) {
			remove((Item) items.lastElement());
		}
	}

	public void clear() { removeAll(); }
	public int size() { return items.size(); }
	public Item getItemAt(int i) { return (Item) items.elementAt(i); }

	/** The fire key (-5) presses a row; the base panel does nothing with keys. */
	public void handleKey(int key) {}

	void notifyIndex(int i) { index = i; }
	public void setSeparator(Item item) {}
	public void attachMenu(Item item) {}
	public void setSelectable(boolean selectable) {}
	public void setHorizontalScroll(boolean scroll) {}
	public void setCyclic(boolean cyclic) {}
	public void layoutItems() { repaint(); }
	public void refreshLayout() { repaint(); }

	boolean pressable() {
		try {
			return getClass().getMethod("handleKey", new Class[] {int.class}).getDeclaringClass() != Panel.class;
		} catch (NoSuchMethodException e) {
			return false;
		}
	}

	void press(int row) { handleKey(-5); }

	// Loaders on other threads may change the items while the screen is shown: walk a copy.
	void toLcdui(Screen s) {
		if (pressable()) {
			putRow(s, this, -1);
			return;
		}
		Object[] a = items.toArray();
		for (int i = 0; i < a.length; i++) {
			((Item) a[i]).toLcdui(s);
		}
	}

	void collect(StringBuffer b, javax.microedition.lcdui.Image[] img) {
		Object[] a = items.toArray();
		for (int i = 0; i < a.length; i++) {
			((Item) a[i]).collect(b, img);
		}
	}
}
