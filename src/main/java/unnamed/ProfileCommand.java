/*
 * Opens a new profile screen with no parent, so it shows no Back command.
 */
package unnamed;

final class ProfileCommand extends MenuItem {
	private BaseScreen screen;

	ProfileCommand(BaseScreen owner, String title) {
		super(title);
		this.screen = owner;
	}

	public final void onCommand(ActionEvent ev) {
		
		new ProfileScreen(screen.midlet,null).show();
	}
}
