/*
 * Handles a tab tap on ContactsScreen. Any tab but the default gets its normal look in its
 * selected style, then navigateTo opens the screen for the tab's choice.
 */
package unnamed;

final class PickerTabListener implements ActionListener {

	private ContactsScreen screen;
	private final ItemButton tab;
	private final Choice option;

	PickerTabListener(ContactsScreen screen, ItemButton tab, Choice option) {
		this.screen = screen;
		this.tab = tab;
		this.option = option;

	}

	public final void onCommand(ActionEvent event) {

		if (!ContactsScreen.getDefaultTab(screen).equals(tab)) {
			tab.getSelectedStyle().setBgImage(tab.getNormalStyle().getBgImage());
			tab.getSelectedStyle().setFont(tab.getNormalStyle().getFont());
			tab.getSelectedStyle().setStyle(tab.getNormalStyle().getStyle());

		}
		ContactsScreen.navigateTo(screen, option);

	}

}
