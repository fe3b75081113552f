// Stand-in for the missing UI toolkit: the rows of a ListView (ListModel, FilteredListModel).
package unnamed;

public interface ItemModel {
	Object getItem(int index);

	int size();

	void add(Object item);

	void addListener(ModelListener listener);
}
