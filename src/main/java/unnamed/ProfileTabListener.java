package unnamed;

final class ProfileTabListener implements ActionListener {

	private ContactBrowseScreen screen;
	private final ItemButton tab;
	private final Choice option;

	ProfileTabListener(ContactBrowseScreen screen, ItemButton tab, Choice option) {
		this.screen = screen;
		this.tab = tab;
		this.option = option;
	}

	/**
	 * Restores the saved selected style of selectedTab (first the tab chosen at build time), gives
	 * the tapped tab its normal look, then loads its option. The tapped tab becomes selectedTab, so
	 * the next tap restores it.
	 */
	public final void onCommand(ActionEvent event) {

		ContactBrowseScreen.getSelectedTab(this.screen).getSelectedStyle()
				.setBgImage(ContactBrowseScreen.getSavedBgImage(this.screen));
		ContactBrowseScreen.getSelectedTab(this.screen).getSelectedStyle()
				.setFont(ContactBrowseScreen.getSavedFont(this.screen));
		ContactBrowseScreen.getSelectedTab(this.screen).getSelectedStyle()
				.setStyle(ContactBrowseScreen.getSavedStyle(this.screen));

		ContactBrowseScreen.getSelectedTab(this.screen).refresh();

		tab.getSelectedStyle().setBgImage(tab.getNormalStyle().getBgImage());
		tab.getSelectedStyle().setFont(tab.getNormalStyle().getFont());
		tab.getSelectedStyle().setStyle(tab.getNormalStyle().getStyle());
		tab.refresh();
		ContactBrowseScreen.setSelectedTab(this.screen, tab);

		ContactBrowseScreen.selectOption(this.screen, option);
	}

}
