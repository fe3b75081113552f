// Stand-in for the missing UI toolkit: a text label (StyledLabel extends it).
package unnamed;

public class BaseLabel extends TextItem {
	public BaseLabel() {}

	public BaseLabel(String text) { super(text); }
}
