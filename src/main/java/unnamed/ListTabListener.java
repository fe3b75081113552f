package unnamed;

final class ListTabListener implements ActionListener {

	private ContactListScreen prev;
	private final ItemButton tab;
	private final Choice option;

	ListTabListener(ContactListScreen prev, ItemButton tab, Choice option) {
		this.prev = prev;
		this.tab = tab;
		this.option = option;

	}

	public final void onCommand(ActionEvent event) {

		// The default tab already got its normal look in the constructor. Other tabs get it here
		// before navigating.
		if (!tab.equals(ContactListScreen.getDefaultTab(prev))) {
			tab.getSelectedStyle().setBgImage(tab.getNormalStyle().getBgImage());
			tab.getSelectedStyle().setFont(tab.getNormalStyle().getFont());
			tab.getSelectedStyle().setStyle(tab.getNormalStyle().getStyle());

		}
		ContactListScreen.navigateTo(prev, option);

	}

}
