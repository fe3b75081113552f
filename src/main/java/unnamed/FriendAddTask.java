/*
 * Runs on a worker thread to accept the friend request from the profile shown on a ProfileScreen,
 * then puts a "Friend Added" label in place of the action button on success or shows the service's
 * reply in a dialog otherwise.
 */
package unnamed;

final class FriendAddTask implements Runnable {
	private ProfileScreen screen;
	private final LoadingScreen progress;
	private final DropdownMenuItem button;

	FriendAddTask(ProfileScreen parent, LoadingScreen loadingScreen, DropdownMenuItem button) {
		this.screen = parent;
		this.progress = loadingScreen;
		this.button = button;
	}

	public final void run() {
		try {
			String addResponse = new NotificationService()
					.acceptRequest(this.screen.profile);
			this.progress.dismiss();
			// Only this exact reply counts as success; any other string goes to the dialog
			// unchanged.
			if (addResponse.equals("Friend Added")) {
				Panel parent = this.button.getParent();
				// A button already detached from its panel leaves nothing to update.
				if (parent != null) {
					parent.add(new TextItem("Friend Added"));
					this.button.getParent().remove(this.button);
					return;
				}
				return;
			}
			Thread.sleep(200);
			new MessageDialog(addResponse).show(this.screen.getHeight(),
					this.screen.getWidth());
			return;
		} catch (ConnectionError e) {
			this.progress.dismiss();
			try {
				Thread.sleep(200);
			} catch (InterruptedException ie) {
				ie.printStackTrace();
			}
			new MessageDialog(ConnectionError.describeError(e)).show(this.screen.getHeight(), this.screen.getWidth());
			return;
		} catch (InterruptedException ioe) {
			ioe.printStackTrace();
			return;
		}
	}
}
