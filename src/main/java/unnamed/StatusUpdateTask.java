/*
 * Posts the text of a status field for the current user and shows it in the profile header on
 * success; whether the service accepts or refuses the post, the field is then reset to its action
 * label, and connection failures are shown in a dialog.
 */
package unnamed;

final class StatusUpdateTask implements Runnable {
	private StatusUpdateListener owner;
	private final HintTextField message;
	private final LoadingScreen progress;

	StatusUpdateTask(StatusUpdateListener statusUpdateListener,
			HintTextField hintTextField, LoadingScreen loadingScreen) {
		this.owner = statusUpdateListener;
		this.message = hintTextField;
		this.progress = loadingScreen;
	}

	public final void run() {
		String params = new StringBuffer("u=").append(
				this.owner.screen.currentUser.getUserId()).append(";e=")
				.append(this.owner.screen.currentUser.getEmail()).append(";")
				.toString();
		// The post text is URL-encoded and sent as the "statusMsg" value, separate from the
		// "u=...;e=...;" login parameters.
		String message = new StringBuffer("statusMsg=").append(
				GamesScreen.urlEncode(this.message.getText())).toString();
		try {
			boolean result = new ProfileService().changeStatus(params,
					message);
			this.progress.dismiss();
			Thread.sleep(200);
			if (result) {
				// The header is set from the field before the field is reset; in the other order
				// it would show the action label instead of the post.
				this.owner.screen.profileHeader
						.setMessage(this.message.getText());
				this.message.setText(ProfileScreen
						.getActionLabel(this.owner.screen));
				return;
			}
			new MessageDialog("Could not update status").show(
					this.owner.screen.getHeight(),
					this.owner.screen.getWidth());
			this.message.setText(ProfileScreen
					.getActionLabel(this.owner.screen));
			return;
		} catch (ConnectionError e) {
			this.progress.dismiss();
			try {
				Thread.sleep(200);
			} catch (InterruptedException ie) {
				ie.printStackTrace();
			}
			new MessageDialog(ConnectionError.describeError(e)).show(
					this.owner.screen.getHeight(),
					this.owner.screen.getWidth());
			return;
		} catch (InterruptedException ie) {
			System.out.println(ie.getMessage());
			return;
		}
	}
}
