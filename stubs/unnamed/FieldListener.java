// Stand-in for the missing UI toolkit.
package unnamed;

public interface FieldListener {
    void focusGained(Item item);

    void focusLost(Item item);
}
