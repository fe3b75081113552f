package unnamed;

final class ProfileTabListener implements ActionListener {

	private ContactBrowseScreen prev;
	private final ItemButton tab;
	private final Choice option;

	ProfileTabListener(ContactBrowseScreen prev, ItemButton tab, Choice option) {
		this.prev = prev;
		this.tab = tab;
		this.option = option;
	}

	/**
	 * Restores the saved selected style of selectedTab (first the tab chosen at build time), gives
	 * the tapped tab its normal look, then loads its option. The tapped tab becomes selectedTab, so
	 * the next tap restores it.
	 */
	public final void onCommand(ActionEvent event) {

		ContactBrowseScreen.getSelectedTab(this.prev).getSelectedStyle()
				.setBgImage(ContactBrowseScreen.getSavedBgImage(this.prev));
		ContactBrowseScreen.getSelectedTab(this.prev).getSelectedStyle()
				.setFont(ContactBrowseScreen.getSavedFont(this.prev));
		ContactBrowseScreen.getSelectedTab(this.prev).getSelectedStyle()
				.setStyle(ContactBrowseScreen.getSavedStyle(this.prev));

		ContactBrowseScreen.getSelectedTab(this.prev).refresh();

		tab.getSelectedStyle().setBgImage(tab.getNormalStyle().getBgImage());
		tab.getSelectedStyle().setFont(tab.getNormalStyle().getFont());
		tab.getSelectedStyle().setStyle(tab.getNormalStyle().getStyle());
		tab.refresh();
		ContactBrowseScreen.setSelectedTab(this.prev, tab);

		ContactBrowseScreen.selectOption(this.prev, option);
	}

}
