/*
 * Handles the play or install button. A logged-in user gets a PlayGameTask in the background
 * behind a loading screen; without a user the game launches at once.
 */
package unnamed;

final class PlayButtonListener implements ActionListener {

    /**
     * Package-visible so PlayGameTask can reach the detail screen.
     */
    final GameDetailScreen screen;

    PlayButtonListener(GameDetailScreen Screen) {
        screen = Screen;
    }

    public void onCommand(ActionEvent event) {
        final User user = AppStore.loadUser();
        if (AppStore.loadUser() != null) {
            // The task uses the user from the first loadUser() call.
            Thread playThread = new Thread(new PlayGameTask(this, user));
            playThread.start();
            screen.showLoadingScreen();
        } else {
            GameDetailScreen.launchGame(screen);
        }
    }
}
