// Stand-in for the missing UI toolkit: a row of tabs; each tab is a pressable button, shown in order,
// followed by the tab content set with setTab.
package unnamed;

public class TabContainer extends Panel {
	public TabContainer(int orientation) {}

	/** The content item of a tab is shown by setTab; the tab itself is its button. */
	public void addTab(Item tab, Item content) { add(tab); }

	/** An item the screen shows already stays where it is, so the screen can still remove it. */
	public void setTab(Item content) {
		if (content.parent == null) {
			add(content);
		}
	}

	// Only a tab button can be current; all tabs show, so there is nothing to switch.
	public void setCurrent(Item tab) {}
	public void setGap(int gap) {}
	public void setTabHeight(int height) {}
}
