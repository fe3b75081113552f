/*
 * Opens the detail screen for the game tapped in a list built by GameListLoader.
 */
package unnamed;

final class ShowGameListener implements ActionListener {

    private GameListLoader loader;

    ShowGameListener(GameListLoader listLoader) {
        loader = listLoader;
    }

    public void onCommand(ActionEvent e) {
        final GameInfo game = (GameInfo) GamesScreen.getGameList(GameListLoader.getGamesScreen(loader)).getSelectedItem();
        // Marking it loaded makes GameDetailScreen build from the list data and skip its own
        // fetch.
        game.setLoaded(true);
        final GameDetailScreen detail = new GameDetailScreen(GameListLoader.getGamesScreen(loader).midlet, GameListLoader.getGamesScreen(loader), game);
        detail.show();
    }
}
