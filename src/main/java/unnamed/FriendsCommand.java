/*
 * Opens the friends browser as a new screen with no parent, so it shows no Back command.
 */
package unnamed;

final class FriendsCommand extends MenuItem {
	private BaseScreen screen;

	FriendsCommand(BaseScreen owner, String title) {
		super(title);
		this.screen = owner;
	}

	public final void onCommand(ActionEvent ctx) {
		new ContactBrowseScreen(screen.midlet,null).show();
	}
}
