// Stand-in for the missing UI toolkit: an item's plain background.
package unnamed;

public class Background {
}
