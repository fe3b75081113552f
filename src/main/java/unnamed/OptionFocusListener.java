/*
 * Marks its option item selected each time the watched item gains focus; losing focus and the
 * screen argument are both ignored.
 */
package unnamed;

final class OptionFocusListener implements FieldListener {
	private final OptionItem item;

	OptionFocusListener(RegisterScreen screen, OptionItem item) {
		this.item = item;
	}

	public final void focusLost(Item item) {
	}

	public final void focusGained(Item item) {
		this.item.setSelected(true);
	}
}
