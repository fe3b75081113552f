package unnamed;

import java.util.Enumeration;
import java.util.Vector;

/** Model of a list of items with a selection, listeners and search */
abstract public class ListModel implements ItemModel {
    /** The items of the list */
    private Vector items;
    
    /** Listeners of this model */
    private Vector listeners = new Vector();
    
    /** Observers of this model */
    private Vector observers = new Vector();
    
    /** Index of the selected item */
    private int selected = 0;
    
    /** Constructs ListModel object from a vector */
    public ListModel(Vector items) {
        super();
        if (items != null) {
            this.items = items;
        } else {
            this.items = new Vector();
        }
    }
    
    /** Returns the index th item of the list */
    public final Object getItem(int index) {
        if (index < items.size()) {
            return items.elementAt(index);
        } else {
            throw new RuntimeException("Index: " + index + ", maxSize: " + items.size());
        }
    }
    
    /** Returns number of items in the list */
    public final int size() {
        return items.size();
    }
    
    /** Changes the current selection */
    public final void setSelected(int item) {
        int oldItem = selected;
        this.selected = item;
        int newItem = selected;
        for (Enumeration e = observers.elements(); e.hasMoreElements(); ) {
            ((ModelObserver)(e.nextElement())).onSelectionChanged(oldItem, newItem);
        }
    }
    
    /** Adds a new listener */
    public final void addListener(ModelListener listener) {
        listeners.addElement(listener);
    }
   
    /** Removes listener */
    public final void removeListener(ModelListener listener) {
        listeners.removeElement(listener);
    }
    
    /** Fires listener event */
    protected final void fireChange(int type, int index) {
        if (!AppManager.getInstance().isUiThread()) 
        {
             AppManager.getInstance().invokeLater(new FireChangeTask(this, type, index));
        } 
        else 
         {
            for (int i = 0; i < listeners.size(); i++) 
            {
                ModelListener listener = (ModelListener)(listeners.elementAt(i));
                listener.onChanged(type, index);
            }
        }
    }
    
    /** Add an observer */
    public final void addObserver(ModelObserver observer) {
        observers.addElement(observer);
    }
    
    /** Remove an observer */
    public final void removeObserver(ModelObserver observer) {
        observers.removeElement(observer);
    }
    
    /** Adds item to the list and informs the listeners of the change */
    public final void add(Object item) {
        items.addElement(item);
        fireChange(1, items.size() - 1);
    }
    
    /** Returns index of the selected index */
    public final int getSelected() {
        return selected;
    }
    /** Gets the vector of indexes of items matching to the given string 
     * @return the vector of indexes of items matching to the given string */
    public final Vector search(String matchText) {
        Vector matches;
        if (items != null && items.size() > 0) 
        {
            matches = new Vector();
            for (int i = 0; i < items.size(); i++) 
            {
                if (matches (matchText, items.elementAt(i))) 
                {
                    matches.addElement(new Integer(i));
                }
            }
        } 
        else 
        {
            matches = null;
        }
        return matches;
    }
    /** Returns true if the given object contains the text */
    public boolean matches(String text, Object object) {
        return false;
    }
}
