/*
 * Handles the create button: reads every field, runs the checks in a fixed order and shows the
 * first failure in a dialog, otherwise builds a User request and registers it on a worker thread
 * behind a loading screen.
 */
package unnamed;

import com.taltavik.ibibogames.midlet.IbiboMidlet;

final class RegisterSubmitListener implements ActionListener {
	/**
	 * RegisterTask reads this screen to size its dialogs and to use as the result screen's parent.
	 */
	final RegisterScreen screen;
	private final IbiboMidlet midlet;

	RegisterSubmitListener(RegisterScreen screen, IbiboMidlet midlet) {
		this.screen = screen;
		this.midlet = midlet;
	}

	public final void onCommand(ActionEvent e) {
		int genderIndex = RegisterScreen.getGenderGroup(this.screen).getSelectedIndex();
		String fullName = RegisterScreen.getFullNameField(this.screen).getText();
		String userName = RegisterScreen.getUserNameField(this.screen).getText();
		String password = RegisterScreen.getPasswordField(this.screen).getText();
		String confirmPassword = RegisterScreen.getConfirmField(this.screen).getText();
		String email = RegisterScreen.getEmailField(this.screen).getText();
		String mobile = RegisterScreen.getMobileField(this.screen).getText();
		String gender = "";
		// The hint check runs first so the later checks never see hint text; the space check after
		// it guards getFirstName and encodeSpaces, which need a space.
		String error = RegisterScreen.validateForm(this.screen);
		if (error != null) {
			new MessageDialog(error).show(this.screen.getHeight(),
							this.screen.getWidth());
			return;
		} else if (fullName.indexOf(' ') == -1) {
			new MessageDialog("Enter Full Name").show(this.screen.getHeight(), this.screen.getWidth());
			return;
		} else if (password.length() < 6) {
			new MessageDialog("Password should be atleast 6 letter long").showModal(this.screen
					.getHeight(), this.screen.getWidth(), true);
			return;
		} else if (!password.equals(confirmPassword)) {
			new MessageDialog("Password does not match.").show(this.screen.getHeight(), this.screen.getWidth());
			return;
		} else if (mobile.length() != 10) {
			new MessageDialog("Enter correct mobile number").show(this.screen.getHeight(), this.screen.getWidth());
			return;
		} else if (!RegisterScreen.isValidEmail(this.screen)) {
			new MessageDialog("Enter valid Email").show(this.screen.getHeight(), this.screen.getWidth());
			return;
		} else if (RegisterScreen.hasSpace(userName)) {
			new MessageDialog("UserName cannot have space").showModal(this.screen.getHeight(), this.screen.getWidth(), true);
			return;
		} else if (RegisterScreen.hasSpace(password)) {
			new MessageDialog("Password cannot have space").showModal(this.screen.getHeight(), this.screen.getWidth(), true);
			return;
		}
		// Index 0 (male) becomes "1" and index 1 (female) becomes "2", matching the order the
		// options were added on RegisterScreen.
		if (genderIndex == 0) {
			gender = "1";
		} else if (genderIndex == 1) {
			gender = "2";
		}
		LoadingScreen loadingScreen = new LoadingScreen(this.screen.getHeight(), this.screen.getWidth());
		User request = new User();
		request.setFirstName(RegisterScreen.getFirstName(fullName) );
		// For "First Second" the first name is "First" and the full name is "%20" plus the encoded
		// "Second", as encodeSpaces produces.
		request.setFullName( RegisterScreen.encodeSpaces(fullName)  );
		request.setUserName(userName);
		request.setGender(gender);
		request.setPassword(password);
		request.setPhoneNumber(mobile);
		request.setEmail(email);
		// The thread starts before the loading screen is shown; RegisterTask dismisses that same
		// loading screen when the request ends.
		Thread registerThread = new Thread(new RegisterTask(this, request,
				loadingScreen, this.midlet));
		registerThread.start();
		loadingScreen.show();
	}
}
