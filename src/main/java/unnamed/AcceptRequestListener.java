package unnamed;

final class AcceptRequestListener implements ActionListener {
	private final NotificationsScreen screen;
	private final UserProfile item;

	/**
	 * The panel argument is not kept. Activation accepts the given profile's friend request.
	 */
	AcceptRequestListener(InviteNotificationPanel panel, NotificationsScreen screen, UserProfile profile) {
		this.screen = screen;
		this.item = profile;
	}
	
	public final void onCommand(ActionEvent ctx) {
		screen.acceptRequest(item);
	}
}
