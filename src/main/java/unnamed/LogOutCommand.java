/*
 * Logs out by clearing the stored records and resetting the count task before it opens the games
 * screen, so that screen is built with no stored user.
 */
package unnamed;

final class LogOutCommand extends MenuItem {
	private BaseScreen screen;

	LogOutCommand(BaseScreen owner, String title) {
		super(title);
		this.screen = owner;
	}
	public final void onCommand(ActionEvent ctx) {
		AppStore.clearRecords();
		screen.midlet.getNotificationCountTask().reset();
		new GamesScreen(screen.midlet, null).show();
	}
}
