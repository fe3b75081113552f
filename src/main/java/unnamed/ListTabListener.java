/*
 * Handles a tab tap on ContactListScreen by opening the screen for that tab's choice.
 */
package unnamed;

final class ListTabListener implements ActionListener {

	private ContactListScreen screen;
	private final ItemButton tab;
	private final Choice option;

	ListTabListener(ContactListScreen screen, ItemButton tab, Choice option) {
		this.screen = screen;
		this.tab = tab;
		this.option = option;

	}

	public final void onCommand(ActionEvent event) {

		// Any tab other than the default has its normal look copied into its selected style before
		// navigating.
		if (!tab.equals(ContactListScreen.getDefaultTab(screen))) {
			tab.getSelectedStyle().setBgImage(tab.getNormalStyle().getBgImage());
			tab.getSelectedStyle().setFont(tab.getNormalStyle().getFont());
			tab.getSelectedStyle().setStyle(tab.getNormalStyle().getStyle());

		}
		ContactListScreen.navigateTo(screen, option);

	}

}
