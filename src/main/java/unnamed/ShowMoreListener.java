/*
 * Badge action that opens the notifications screen with the current screen as parent, so Back
 * returns to it.
 */
package unnamed;

final class ShowMoreListener implements ActionListener {
	private BaseScreen screen;

	ShowMoreListener(BaseScreen screen) {
		this.screen=screen;
	}

	public final void onCommand(ActionEvent ctx) {
		NotificationsScreen notifications=new NotificationsScreen(screen.midlet,screen);
		notifications.show();
	}
}
