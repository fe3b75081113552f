package unnamed;

final class PickerTabListener implements ActionListener {

	private ContactsScreen prev;
	private final ItemButton tab;
	private final Choice option;

	PickerTabListener(ContactsScreen prev, ItemButton tab, Choice option) {
		this.prev = prev;
		this.tab = tab;
		this.option = option;

	}

	public final void onCommand(ActionEvent event) {

		// The default tab was restyled in buildTabs. Other tabs get their normal look here before
		// switching screens.
		if (!ContactsScreen.getDefaultTab(prev).equals(tab)) {
			tab.getSelectedStyle().setBgImage(tab.getNormalStyle().getBgImage());
			tab.getSelectedStyle().setFont(tab.getNormalStyle().getFont());
			tab.getSelectedStyle().setStyle(tab.getNormalStyle().getStyle());

		}
		ContactsScreen.navigateTo(prev, option);

	}

}
