/*
 * Handles selection of a game on a ProfileScreen by starting a GameDetailsTask thread that loads
 * its details while a loading screen sized to the screen is shown.
 */
package unnamed;

final class GameDetailsListener implements ActionListener {
	/**
	 * GameDetailsTask reads this screen through the listener for the user's login data, the detail
	 * screen's parent and dialog sizes.
	 */
	final ProfileScreen screen;
	private final GameInfo game;

	GameDetailsListener(ProfileScreen screen, GameInfo game) {
		this.screen = screen;
		this.game = game;
	}

	public final void onCommand(ActionEvent e) {
		LoadingScreen loadingScreen = new LoadingScreen(
				this.screen.getHeight(), this.screen.getWidth());
		Thread reqThread = new Thread(new GameDetailsTask(this, this.game,
				loadingScreen));
		reqThread.start();
		loadingScreen.show();
	}
}
