/*
 * Relays a button command to the NotificationsScreen, which opens the profile fixed at
 * construction; the event itself is not read.
 */
package unnamed;

final class OpenProfileListener implements ActionListener
{
	private final NotificationsScreen controller;
	private final UserProfile   user;
	
	OpenProfileListener(InviteNotificationPanel panel, 	NotificationsScreen controller, UserProfile user) {
		this.controller = controller;
		this.user = user;
	}

	public final void onCommand(ActionEvent arg0)	{
		controller.openProfile(user);
	}
	
	
	
}
