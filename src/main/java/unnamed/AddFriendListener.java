/*
 * Handles a press on the profile screen's add-friend button. It builds a loading screen sized to
 * the profile screen, hands it and the button to a RequestSendTask on a new thread, and then lays
 * out the loading screen.
 */
package unnamed;

final class AddFriendListener implements ActionListener {
	final ProfileScreen screen;
	private final MenuButton addButton;

	AddFriendListener(ProfileScreen screen,
			MenuButton addButton) {
		this.screen = screen;
		this.addButton = addButton;
	}

	public final void onCommand(ActionEvent event) {
		LoadingScreen loadingScreen = new LoadingScreen(
				screen.getWidth(), screen.getHeight());
		Thread sender = new Thread(new RequestSendTask(this,
				loadingScreen, addButton));
		sender.start();
		loadingScreen.layoutContent();
	}
}
