/*
 * Worker that fetches full details for one game, sending the current user's id and email as
 * request parameters, then opens a GameDetailScreen over the ProfileScreen or shows a connection
 * error dialog.
 */
package unnamed;

final class GameDetailsTask implements Runnable {
	private GameDetailsListener owner;
	private final GameInfo game;
	private final LoadingScreen progress;

	GameDetailsTask(GameDetailsListener gameDetailsListener, GameInfo game, LoadingScreen loadingScreen) {
		this.owner = gameDetailsListener;
		this.game = game;
		this.progress = loadingScreen;
	}

	public final void run() {
		// Builds the login parameters in the form "u=<user id>;e=<email>;"; for a user id of 42 it
		// starts "u=42;e=".
		String params = new StringBuffer("u=").append(this.owner.screen.currentUser.getUserId()).append(";e=").append(this.owner.screen.currentUser.getEmail()).append(
			";").toString();
		try {
			// fetchDetails returns the input game itself when the reply is unusable, so the detail
			// screen still opens, then holding only the list entry's data.
			GameInfo details = GameInfo.fetchDetails(this.game, params);
			details.setIcon(this.game.getIcon());
			details.setSelected(true);
			this.progress.dismiss();
			new GameDetailScreen(this.owner.screen.midlet,
					this.owner.screen, details).show();
			return;
		} catch (ConnectionError e) {
			this.progress.dismiss();
			try {
				Thread.sleep(200);
			} catch (InterruptedException ie) {
				ie.printStackTrace();
			}
			new MessageDialog(ConnectionError.describeError(e)).show(this.owner.screen.getHeight(), this.owner.screen.getWidth());
			return;
		}
	}
}
