/*
 * Checks a status post from a ProfileScreen before sending it: only a profile with relation type 0
 * may post, and the field must not still equal its action-label hint; a valid post is sent by
 * StatusUpdateTask on a worker thread.
 */
package unnamed;

final class StatusUpdateListener implements ActionListener {
	/**
	 * StatusUpdateTask reads this screen through the listener.
	 */
	final ProfileScreen screen;
	private final HintTextField message;

	StatusUpdateListener(ProfileScreen screen, HintTextField message) {
		this.screen = screen;
		this.message = message;
	}

	public final void onCommand(ActionEvent e) {
		if (this.screen.profile.getRelationType() == 0) {
			if (this.message.getText().equals(ProfileScreen.getActionLabel(this.screen))) {
				new MessageDialog("Enter a post").show(this.screen.getHeight(),this.screen.getWidth());
			} else {
				LoadingScreen loadingScreen = new LoadingScreen(
						this.screen.getHeight(), this.screen.getWidth());
				Thread loadingThread = new Thread(
						new StatusUpdateTask(this, this.message,
								loadingScreen));
				loadingThread.start();
				loadingScreen.show();
				return;
			}
			return;
		}
		new MessageDialog("Cannot send message").show(this.screen.getHeight(), this.screen.getWidth());
	}
}
