// Stand-in for the missing UI toolkit.
package unnamed;

public interface Renderer {
    Item updateItem(ListView list, Object item, int index, boolean selected);
}
