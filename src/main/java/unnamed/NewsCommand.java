/*
 * Opens a new news screen with no parent, so it shows no Back command.
 */
package unnamed;

final class NewsCommand extends MenuItem {
	private BaseScreen screen;

	NewsCommand(BaseScreen owner, String title) {
		super(title);
		this.screen = owner;
	}

	public final void onCommand(ActionEvent ctx) {
		
		NewsScreen screen=new NewsScreen(this.screen.midlet,null);
		screen.show();
	}
}
