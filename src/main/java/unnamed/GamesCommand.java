/*
 * Opens a new games screen with no parent, so the games screen shows no Back command.
 */
package unnamed;

final class GamesCommand extends MenuItem {
	private BaseScreen screen;

	GamesCommand(BaseScreen owner, String title) {
		super(title);
		this.screen = owner;
	}

	public final void onCommand(ActionEvent ctx) {
		
		GamesScreen screen=new GamesScreen(this.screen.midlet,null);
		screen.show();
	}
}
