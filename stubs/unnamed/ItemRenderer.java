// Stand-in for the missing UI toolkit: what draws an item (Registry's painters).
package unnamed;

public interface ItemRenderer {
}
