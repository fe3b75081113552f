// Stand-in for the missing UI toolkit: a text label.
package unnamed;

public class TextLabel extends TextItem {
}
