package unnamed;

final class AddFriendListener implements ActionListener {
	final ProfileScreen screen;
	private final MenuButton avatar;

	AddFriendListener(ProfileScreen screen,
			MenuButton avatar) {
		this.screen = screen;
		this.avatar = avatar;
	}

	/**
	 * The request is sent on its own thread while this thread lays out the loading screen.
	 */
	public final void onCommand(ActionEvent event) {
		LoadingScreen loadingScreen = new LoadingScreen(
				screen.getWidth(), screen.getHeight());
		Thread sender = new Thread(new RequestSendTask(this,
				loadingScreen, avatar));
		sender.start();
		loadingScreen.layoutContent();
	}
}
