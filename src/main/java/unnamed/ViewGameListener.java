/*
 * Opens the detail screen for the game tapped in the popular-games list built by showGames.
 */
package unnamed;

final class ViewGameListener implements ActionListener {

    private GamesScreen gamesScreen;

    ViewGameListener(GamesScreen Screen) {
        gamesScreen = Screen;
    }

    public void onCommand(ActionEvent e) {
        final GameInfo game = (GameInfo) GamesScreen.getGameList(gamesScreen).getSelectedItem();
        // Marked loaded so the detail screen shows the list data without fetching.
        game.setLoaded(true);
        final GameDetailScreen detail = new GameDetailScreen(gamesScreen.midlet, gamesScreen, game);
        detail.show();
    }
}
