/*
 * Handles a tap on a category tab: it puts back the saved selected look on the tab GamesScreen
 * holds as selected, gives the tapped tab its normal look in its selected state, and then has
 * GamesScreen load that category.
 */
package unnamed;

final class CategoryListener implements ActionListener {

    private GamesScreen gamesScreen;
    private final ItemButton item;
    private final Choice category;

    CategoryListener(GamesScreen Screen, ItemButton categoryItem, Choice category) {
        gamesScreen = Screen;
        item = categoryItem;
        this.category = category;
    }

    public void onCommand(ActionEvent e) {
        // These three values were saved from this tab's selected style in buildCategoryMenu before
        // that style was overwritten, so this puts the original look back.
        GamesScreen.getSelectedCategory(gamesScreen).getSelectedStyle().setBgImage(GamesScreen.getSelectedCategoryBgImage(gamesScreen));
        GamesScreen.getSelectedCategory(gamesScreen).getSelectedStyle().setFont(GamesScreen.getSelectedCategoryFont(gamesScreen));
        GamesScreen.getSelectedCategory(gamesScreen).getSelectedStyle().setSize(GamesScreen.getSelectedCategorySize(gamesScreen));
        GamesScreen.getSelectedCategory(gamesScreen).refresh();
        // The tapped tab is given the same normal look in its selected state that
        // buildCategoryMenu gave the initial tab.
        item.getSelectedStyle().setBgImage(item.getNormalStyle().getBgImage());
        item.getSelectedStyle().setFont(item.getNormalStyle().getFont());
        item.getSelectedStyle().setSize(item.getNormalStyle().getSize());
        item.refresh();
        // Style changes come first, so the tabs are redrawn before the list is cleared and
        // reloaded.
        gamesScreen.onCategorySelected(category);
    }
}
