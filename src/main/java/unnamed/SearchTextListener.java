/*
 * Filters the current game list by the search field's text whenever the field reports a position
 * change, so the list narrows while typing.
 */
package unnamed;

final class SearchTextListener implements PositionListener {

    private SearchCommandListener owner;

    SearchTextListener(SearchCommandListener commandListener) {
        owner = commandListener;

    }

    public void onPositionChanged(int x, int y) {
        // The cast needs the list model to be a FilteredListModel, which showGames and
        // GameListLoader install.
        FilteredListModel filteredModel = (FilteredListModel) GamesScreen.getGameList(owner.gamesScreen).getModel();
        filteredModel.search(GamesScreen.getSearchField(owner.gamesScreen).getText());
    }
}
