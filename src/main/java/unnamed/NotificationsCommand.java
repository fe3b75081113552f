/*
 * Opens the notifications screen with the current screen as parent, so Back on it returns here.
 */
package unnamed;

final class NotificationsCommand extends MenuItem {
	private BaseScreen screen;

	NotificationsCommand(BaseScreen owner, String title) {
		super(title);
		this.screen = owner;
	}

	public final void onCommand(ActionEvent ctx) {
		
		NotificationsScreen screen2=new NotificationsScreen(screen.midlet,screen);
		screen2.show();
	}
}
