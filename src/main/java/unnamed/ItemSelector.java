/*
 * Keeps an ordered list of selectable items without duplicates and at most one selected index,
 * telling items through setSelectedState when they gain or lose the selection. Adding an item that
 * reports itself selectable makes it the selection, so the last such item added wins.
 */
package unnamed;

import java.util.Vector;

public class ItemSelector
{

    private Vector items;
    private int selectedIndex;

    public ItemSelector()
    {
        items = new Vector();
        // -1 means nothing is selected.
        selectedIndex = -1;
    }

    public final void addItem(SelectableItem item)
    {
        if (item == null)
        {
            return;
        }
        if (!items.contains(item))
        {
            items.addElement(item);
            if (item.isSelectable())
            {
                selectIndex(items.indexOf(item));
            }
            item.setOwner(this);
        }
    }

    public final int getSelectedIndex()
    {
        return selectedIndex;
    }

    public final void setSelected(SelectableItem item)
    {
        // A null argument clears the selection. An item not yet held is added first, which may
        // already select it.
        if (item != null)
        {
            int index;
            if ((index = items.indexOf(item)) < 0)
            {
                addItem(item);
                index = items.indexOf(item);
            }
            selectIndex(index);
        }
        else if (selectedIndex != -1)
        {
            if (selectedIndex < items.size())
            {
                ((SelectableItem)items.elementAt(selectedIndex)).setSelectedState(false);
            }
            selectedIndex = -1;
        }
    }

    private void selectIndex(int index)
    {
        if (index < 0 || index >= items.size())
        {
            throw new IllegalArgumentException("Index out of bounds");
        }
        // Selecting the current index again returns early, so the items are not notified a second
        // time.
        if (selectedIndex == index)
        {
            return;
        }
        if (selectedIndex != -1)
        {
            ((SelectableItem)items.elementAt(selectedIndex)).setSelectedState(false);
        }
        ((SelectableItem)items.elementAt(index)).setSelectedState(true);
        selectedIndex = index;
    }
}
