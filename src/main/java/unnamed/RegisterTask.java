/*
 * Sends the registration request on a worker thread and, after dismissing the loading screen,
 * routes the reply: the three known result strings open RegisterResultScreen over the register
 * screen, a missing reply or empty result shows "Application Error", and a connection failure
 * shows its description.
 */
package unnamed;

import com.taltavik.ibibogames.midlet.IbiboMidlet;

final class RegisterTask implements Runnable {
	private RegisterSubmitListener owner;
	private final User request;
	private final LoadingScreen progress;
	private final IbiboMidlet midlet;

	RegisterTask(RegisterSubmitListener listener, User registerRequest, LoadingScreen loadingScreen, IbiboMidlet midlet) {
		this.owner = listener;
		this.request = registerRequest;
		this.progress = loadingScreen;
		this.midlet = midlet;
	}

	public final void run() {
		try {
			User response = new AccountService()
					.register(this.request);
			this.progress.dismiss();
			if (response == null || "".equals(response.getResult())) {
				this.progress.dismiss();
				try {
					Thread.sleep(200);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				new MessageDialog("Application Error").show(this.owner.screen.getHeight(), this.owner.screen.getWidth());
				return;
			} else if (response.getResult().equals("success")|| response.getResult().equals("ibiboId already taken")) {
				new RegisterResultScreen(this.midlet, this.owner.screen, response).show();
				return;
			} else if (response.getResult().equals("fail")) {
				new RegisterResultScreen(this.midlet, this.owner.screen, response).show();
				return;
			} else {
				return;
			}
		} catch (ConnectionError e2) {
			this.progress.dismiss();
			try {
				Thread.sleep(200);
			} catch (InterruptedException e3) {
				e3.printStackTrace();
			}
			new MessageDialog(
					ConnectionError.describeError(e2)).show(
					this.owner.screen.getHeight(), this.owner.screen.getWidth());
			return;
		}
	}
}
