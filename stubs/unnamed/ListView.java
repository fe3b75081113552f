// Stand-in for the missing UI toolkit: a list. Each row is drawn by its Renderer from its ItemModel
// (or from the items added to it) and shows as one pressable row; choosing a row selects it and
// fires the list's listeners.
package unnamed;

import java.util.Vector;

public class ListView extends Item implements ModelListener {
	private ItemModel model;
	private final Vector items = new Vector();
	private Renderer renderer;
	private final Vector listeners = new Vector();
	private int selected = -1;

	public void setModel(ItemModel model) {
		this.model = model;
		model.addListener(this);
		repaint();
	}

	public ItemModel getModel() { return model; }
	public void setRenderer(Renderer renderer) { this.renderer = renderer; }

	public void add(Object item) {
		if (model != null) {
			model.add(item);
		} else {
			items.addElement(item);
			repaint();
		}
	}

	public int size() { return model != null ? model.size() : items.size(); }

	private Object getItem(int i) { return model != null ? model.getItem(i) : items.elementAt(i); }

	public void setListener(ActionListener listener) {
		listeners.removeAllElements();
		addListener(listener);
	}

	public void addListener(ActionListener listener) { listeners.addElement(listener); }

	public int getSelectedIndex() { return selected; }

	public void setSelectedIndex(int i) {
		selected = i;
		repaint();
	}

	public Object getSelectedItem() { return selected >= 0 && selected < size() ? getItem(selected) : null; }

	public void onChanged(int type, int index) { repaint(); }

	/** Choosing row i. Tests may call it to choose a row. */
	void press(int row) {
		setSelectedIndex(row);
		ActionEvent e = new ActionEvent(this, -1, -1);
		for (int i = 0; i < listeners.size(); i++) {
			((ActionListener) listeners.elementAt(i)).onCommand(e);
		}
	}

	void toLcdui(Screen s) {
		for (int i = 0; i < size(); i++) {
			Object o = getItem(i);
			Item row = renderer != null ? renderer.updateItem(this, o, i, i == selected) : null;
			(row != null ? row : new TextItem(String.valueOf(o))).putRow(s, this, i);
		}
	}
}
