package unnamed;

import java.util.Vector;

/** A list model that only shows the items of a source list model that match a search text */
public final class FilteredListModel implements ModelListener, ItemModel {
    /** Original list model */
    private ListModel source;
    
    private Vector listeners = new Vector();
      
    /** Indexes of the matched indexes */
    private Vector matches;
      
    /** Constructs this object from the source list model */
    public FilteredListModel(ListModel source) {
        super();
        this.source = source;
        this.source.addListener(this);
    }
    
    /** Maps an index of this filtered list to the index in the source list 
     * @return the index in the source list, -1 if there is no such item */
    private int toSourceIndex(int index) {
        if (matches == null) {
            return index;
        } 
        else if (matches.size() > index) 
        {
            return ((Integer)(matches.elementAt(index))).intValue();
        } 
        else 
         {
            return -1;
        }
    }
      
    /** Returns the corresponding filtered index for the given source */
    private int toFilteredIndex(int sourceIndex) {
        if (matches == null) {
            return sourceIndex;
        }
        return matches.indexOf(new Integer(sourceIndex));
    }
      
    /** Filters the items by the given text; null or the search hint clears the filter */
    public final void search(String text) {
        if (text == null || "Search for games".equals(text)) 
        {
            if (matches != null) 
            {
                matches = null;
            }
        }
        else 
        { 
            matches = source.search(text);

        }
        onChanged(2, -1);
    }
      
    /** Returns he index th item of this filtered list */
    public final Object getItem(int index) {
        return source.getItem(toSourceIndex(index));
      }
      
    /** Returns number of elements in the filtered list */
    public final int size() {
        if (matches == null) {
            return source.size();
        } 
        else 
         {
            return matches.size();
        }
    }
    
    /** Returns index of the current item in this filtered list */
    public final int getSelected() {
        return Math.max(0, toFilteredIndex(source.getSelected()));
    }
    
    /** Changes the current selected item */
    public final void setSelected(int index) {
        source.setSelected(toSourceIndex(index));
    }
    
    /** Adds the given listeners to the filtered list */
    public final void addListener(ModelListener listener) {
        listeners.addElement(listener);
    }
    
    /** Removes the listener */
    public final void removeListener(ModelListener listener) {
        listeners.removeElement(listener);
    }
    
    /** Adds an observers to the filtered list model as well as source list */
    public final void addObserver(ModelObserver observer) {
        source.addObserver(observer);
    }
    
    /** Removes observer */
    public final void removeObserver(ModelObserver observer) {
        source.removeObserver(observer);
    }
    
    /** Adds the item to the source list */
    public final void add(Object item) {
        source.add(item);
    }
    
    /** Forwards a change of the source list to the listeners, with the index mapped
     * into this filtered list; changes of items that are filtered out are dropped.
     * */
    public final void onChanged(int type, int index) 
    {
        if ((index >= 0) && ((index = toFilteredIndex(index)) < 0)) 
        {
            return;
        }
        for (int i = 0; i < listeners.size(); i++) 
        {
            ModelListener listener = (ModelListener)(listeners.elementAt(i));
            listener.onChanged(type, index);
        }
    }
}
