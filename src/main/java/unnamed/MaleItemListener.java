package unnamed;

final class MaleItemListener implements FieldListener {
	private final OptionItem item;

	MaleItemListener(RegisterScreen screen, OptionItem item) {
		this.item = item;
	}

	public final void focusLost(Item item) {
	}

	public final void focusGained(Item item) {
		this.item.setSelected(true);
	}
}
