// Stand-in for the missing UI toolkit: an item an ItemSelector selects, one of a group.
package unnamed;

public class SelectableItem extends TextItem {
	ItemSelector owner;
	boolean selected;

	public SelectableItem(String text) { super(text); }

	public void setOwner(ItemSelector owner) { this.owner = owner; }

	/** An item added to a selector already selected becomes the selector's choice. */
	public boolean isSelectable() { return selected; }

	public void setSelectedState(boolean selected) {
		this.selected = selected;
		repaint();
	}

	public void setHighlighted(boolean highlighted) { setSelectedState(highlighted); }
}
