/*
 * A menu item that opens an AboutScreen, passing its screen as the previous one.
 */
package unnamed;

final class OpenCommand extends MenuItem {
	
	private BaseScreen screen;

	OpenCommand(BaseScreen screen, String label) {
		
		super(label);
		this.screen = screen;

	}
	
	public final void onCommand(ActionEvent event) {
		
		
		new AboutScreen (screen.midlet, screen).onShow();
		
	}

}
