/*
 * Opens the search bar when the Search tab is tapped. The tab's content becomes the search field,
 * a text listener is attached, and a bar holding the field and the search button is put back at
 * position 2 of the screen.
 */
package unnamed;

final class SearchCommandListener implements ActionListener {

    final GamesScreen gamesScreen;

    SearchCommandListener(GamesScreen Screen) {
        gamesScreen = Screen;
    }

    public void onCommand(ActionEvent event) {
        GamesScreen.getSearchItem(gamesScreen).setContent(GamesScreen.getSearchField(gamesScreen));
        // The width comes from the screen height: 320 high gives 240.
        int width = gamesScreen.getHeight() - 80;
        GamesScreen.getSearchField(gamesScreen).setWidth(width);
        GamesScreen.getSearchField(gamesScreen).setPositionListener(new SearchTextListener(this));
        // Clearing and removing first keeps repeated taps from adding the field and button twice.
        if (GamesScreen.getSearchBar(gamesScreen) != null) {
            GamesScreen.getSearchBar(gamesScreen).removeAll();
            gamesScreen.removeItem(GamesScreen.getSearchBar(gamesScreen));
        }
        GamesScreen.getSearchBar(gamesScreen).add(GamesScreen.getSearchField(gamesScreen));
        GamesScreen.getSearchBar(gamesScreen).add(GamesScreen.getSearchButton(gamesScreen));
        gamesScreen.addAt(2, GamesScreen.getSearchBar(gamesScreen));
    }
}
