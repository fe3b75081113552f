// Stand-in for the missing UI toolkit: hears that a model's rows changed.
package unnamed;

public interface ModelListener {
	void onChanged(int type, int index);
}
