// Stand-in for the missing UI toolkit: the style every style getter returns (all values kept in TabStyle).
package unnamed;

public class TextStyle extends TabStyle {
}
