package unnamed;

final class FemaleItemListener implements FieldListener {
	private final OptionItem item;

	FemaleItemListener(RegisterScreen screen, OptionItem item) {
		this.item = item;
	}

	public final void focusLost(Item item) {
	}

	public final void focusGained(Item item) {
		this.item.setSelected(true);
	}
}
