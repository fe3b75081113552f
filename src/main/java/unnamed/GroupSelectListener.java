/*
 * Turns a tapped store group into a game list: it drops the group list and loads that Category's
 * games into a new ListView.
 */
package unnamed;

final class GroupSelectListener implements ActionListener {

    private GroupLoader owner;

    GroupSelectListener(GroupLoader Loader) {
        owner = Loader;
    }

    public void onCommand(ActionEvent e) {
        GamesScreen screen = GroupLoader.getGamesScreen( owner);
        int index = GamesScreen.getGameList(screen).getSelectedIndex();
        // Valid because GroupLoader built the list model from this same groups Vector, in the same
        // order.
        Category category = (Category) GamesScreen.getGroups(screen).elementAt(index);
        screen.removeItem(GamesScreen.getGameList(screen));
        // A fresh ListView is set before loading so GameListLoader fills a list that is not yet on
        // the screen.
        GamesScreen.setGameList(screen, new ListView());
        screen.loadCategoryGames(category);
    }
}
