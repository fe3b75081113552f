/*
 * Opens the detail view of one game on the notifications screen; the panel argument is not kept.
 */
package unnamed;

final class OpenGameListener implements ActionListener {
	private final NotificationsScreen screen;
	private final GameInfo game;

	OpenGameListener(InviteNotificationPanel panel, NotificationsScreen screen, GameInfo game) {
		this.screen = screen;
		this.game = game;
	}
	
	public final void onCommand(ActionEvent ctx) {
		screen.openDetail(game);
	}
}
