// Stand-in for the missing UI toolkit: hears that a model's selection changed.
package unnamed;

public interface ModelObserver {
	void onSelectionChanged(int oldIndex, int newIndex);
}
