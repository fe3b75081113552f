/*
 * Sends a friend request for the profile on the listener's screen from a worker thread; the exact
 * reply "Request Send" puts a "Friend Request Sent" label in place of the button and refreshes the
 * screen, and any other reply is shown in a dialog.
 */
package unnamed;

final class RequestSendTask implements Runnable {
	private final LoadingScreen progress;
	private final MenuButton button;
	private AddFriendListener listener;

	RequestSendTask(AddFriendListener listener, LoadingScreen loadingScreen, MenuButton button) {
		this.listener = listener;
		this.progress = loadingScreen;
		this.button = button;
	}

	public final void run() {
		try {
			String msg = new FriendService().addFriend(this.listener.screen.profile);
			this.progress.dismiss();
			if (msg.equals("Request Send")) {
				Panel parent = this.button.getParent();
				if (parent != null) {
					TextItem label = new TextItem("Friend Request Sent");
					label.getStyle().setFont(FontRegistry.getSubTextFont());
					this.button.getParent().remove(this.button);
					parent.add(label);
					listener.screen.refresh();
					return;
				}
				return;
			}
			// Other replies appear after a 200 ms pause; if that pause is interrupted, the handler
			// below only prints the trace and no dialog is shown.
			Thread.sleep(200);
			new MessageDialog(msg).show(listener.screen.getHeight(),
					listener.screen.getWidth());
			return;
		} catch (ConnectionError e) {
			this.progress.dismiss();
			try {
				Thread.sleep(200);
			} catch (InterruptedException i) {
				i.printStackTrace();
			}
			new MessageDialog(ConnectionError.describeError(e)).show(listener.screen.getHeight(), listener.screen.getWidth());
			return;
		} catch (InterruptedException e3) {
			e3.printStackTrace();
			return;
		}
	}
}
