/*
 * Builds the account-registration form: a title, full name and user name fields, a male/female
 * choice, password and confirmation, email, mobile and a create button. Each text field starts
 * with a hint string, and the code treats a field whose text still equals its hint as not filled
 * in. The static accessors and helpers let RegisterSubmitListener and the focus listeners reach
 * the private fields; RegisterSubmitListener calls validateForm before the other checks.
 */
package unnamed;

import com.taltavik.ibibogames.midlet.IbiboMidlet;

import javax.microedition.lcdui.TextField;

public final class RegisterScreen extends BaseScreen {
	private HintTextField fullNameField;
	private HintTextField userNameField;
	private HintTextField emailField;
	private HintTextField mobileField;
	private HintTextField passwordField;
	private HintTextField confirmField;
	/**
	 * Holds both gender options in add order, so index 0 is male and 1 female;
	 * RegisterSubmitListener maps these to "1" and "2".
	 */
	private ItemSelector genderGroup;
	private String fullNameHint = "Enter Full Name";
	private String userNameHint = "Enter User Name";
	private String mobileHint = "Enter Mobile No.";
	private String emailHint = "Enter Email";
	String passwordHint = "Enter Password";
	/**
	 * ConfirmPasswordFocusListener compares the confirm field's text with this to tell whether the
	 * hint is still showing.
	 */
	String confirmHint = "Re-Enter Password";

	public RegisterScreen(IbiboMidlet midlet, BaseScreen parent) {
		super(midlet, parent, (byte) 0);
		setLayout(new Layout(2));
		StyledLabel istyledlabel = new StyledLabel("Create new playzone account",FontRegistry.getHeadlineFont());
		istyledlabel.setCentered(true);
		add(istyledlabel);
		setTitleItem(istyledlabel);
		// Both gender options get the same styling for pressed, focused and selected states, with
		// background images removed for pressed and focused.
		OptionItem optionitem = new OptionItem(" Male");
		optionitem.setPreferredWidth(90);
		optionitem.getPressedStyle().setBackgroundColor(16777215);
		optionitem.getFocusedStyle().setBackgroundColor(16777215);
		optionitem.getSelectedStyle().setBackgroundColor(16777215);
		optionitem.getSelectedStyle().setForegroundColor(0);
		optionitem.getPressedStyle().setForegroundColor(0);
		optionitem.getFocusedStyle().setForegroundColor(0);
		optionitem.getPressedStyle().setBackground(null);
		optionitem.getFocusedStyle().setBackground(null);
		optionitem.setFieldListener(new OptionFocusListener(this, optionitem));
		OptionItem optionitem1 = new OptionItem(" Female");
		optionitem1.setPreferredWidth(90);
		optionitem1.getPressedStyle().setBackgroundColor(16777215);
		optionitem1.getFocusedStyle().setBackgroundColor(16777215);
		optionitem1.getSelectedStyle().setBackgroundColor(16777215);
		optionitem1.getSelectedStyle().setForegroundColor(0);
		optionitem1.getPressedStyle().setForegroundColor(0);
		optionitem1.getFocusedStyle().setForegroundColor(0);
		optionitem1.getPressedStyle().setBackground(null);
		optionitem1.getFocusedStyle().setBackground(null);
		optionitem1.setFieldListener(new OptionFocusListener(this, optionitem1));
		this.genderGroup = new ItemSelector();
		this.fullNameField = new HintTextField(this.fullNameHint);
		add(this.fullNameField);
		this.userNameField = new HintTextField(this.userNameHint);
		add(this.userNameField);
		// Each option goes into both the Panel, which places it on the screen, and the
		// ItemSelector, which tracks the selection.
		Panel panel = new Panel(new Layout(1));
		panel.add(optionitem);
		panel.add(optionitem1);
		this.genderGroup.addItem(optionitem);
		this.genderGroup.addItem(optionitem1);
		add(panel);
		this.passwordField = new HintTextField(this.passwordHint);
		this.passwordField.setFieldListener(new PasswordFocusListener(this));
		add(this.passwordField);
		this.confirmField = new HintTextField(this.confirmHint);
		this.confirmField.setFieldListener(new ConfirmPasswordFocusListener(this));
		add(this.confirmField);
		this.emailField = new HintTextField(this.emailHint);
		this.emailField.setConstraints(TextField.EMAILADDR);
		add(this.emailField);
		this.mobileField = new HintTextField(this.mobileHint);
		this.mobileField.setConstraints(TextField.PHONENUMBER);
		add(this.mobileField);
		MenuButton menuButton = new MenuButton("create_pressed.png","create_normal.png");
		// Half the width beyond 160 pixels becomes padding; a width of 240 gives 40 on each of the
		// two padded sides, while 161 or less sets none.
		int extra = (getWidth() - 160) / 2;
		if (extra > 0) {
			menuButton.getPressedStyle().setPadding(0, 0, extra, extra);
			menuButton.getSelectedStyle().setPadding(0, 0, extra, extra);
			menuButton.getFocusedStyle().setPadding(0, 0, extra, extra);
		}
		add(menuButton);
		menuButton.addActionListener(new RegisterSubmitListener(this, midlet));
	}

	protected final MenuSection currentSection() {
		return MenuSections.loginSection;
	}

	static HintTextField getPasswordField(RegisterScreen screen) {
		return screen.passwordField;
	}

	static HintTextField getConfirmField(RegisterScreen screen) {
		return screen.confirmField;
	}

	static ItemSelector getGenderGroup(RegisterScreen screen) {
		return screen.genderGroup;
	}

	static HintTextField getFullNameField(RegisterScreen screen) {
		return screen.fullNameField;
	}

	static HintTextField getUserNameField(RegisterScreen screen) {
		return screen.userNameField;
	}

	static HintTextField getEmailField(RegisterScreen screen) {
		return screen.emailField;
	}

	static HintTextField getMobileField(RegisterScreen screen) {
		return screen.mobileField;
	}

	/**
	 * Counts each field still showing its hint plus a missing gender; returns null when none is
	 * missing, that check's own message when exactly one is, and "Enter All details" for two or
	 * more. An untouched email and mobile, for example, give the generic message. Since error is
	 * returned only when the count is one, the order of checks never changes the result.
	 */
	static String validateForm(RegisterScreen registerForm) {
		String error = null;
		int genderIndex = registerForm.genderGroup.getSelectedIndex();
		String fullName = registerForm.fullNameField.getText();
		String userName = registerForm.userNameField.getText();
		String password = registerForm.passwordField.getText();
		String confirmPassword = registerForm.confirmField.getText();
		String email = registerForm.emailField.getText();
		String mobile = registerForm.mobileField.getText();
		int missingFields = 0;
		if (fullName.equals(registerForm.fullNameHint)) {
			error = "Enter Full Name";
			missingFields++;
		}
		if (userName.equals(registerForm.userNameHint)) {
			error = "Enter User Name";
			missingFields++;
		}
		if (password.equals(registerForm.passwordHint)) {
			error = "Enter password";
			missingFields++;
		}
		if (confirmPassword.equals(registerForm.confirmHint)) {
			error = "ReEnter Passowrd";
			missingFields++;
		}
		if (mobile.equals(registerForm.mobileHint)) {
			error = "Enter Mobile Number";
			missingFields++;
		}
		if (email.equals(registerForm.emailHint)) {
			error = "Enter Email";
			missingFields++;
		}
		// -1 from getSelectedIndex is treated as no gender chosen.
		if (genderIndex == -1) {
			error = "Select Gender";
			missingFields++;
		}
		if (missingFields == 0) {
			return null;
		}
		if (missingFields == 1) {
			return error;
		}
		return "Enter All details";
	}

	static boolean isValidEmail(RegisterScreen screen) {
		String email = screen.emailField.getText();
		int len = email.length();
		if (email.indexOf('@') == -1 || email.indexOf('.') == -1) {
			return false;
		}
		if (email.charAt(0) == '@' || email.charAt(len - 1) == '@'
				|| email.charAt(0) == '.' || email.charAt(len - 1) == '.') {
			return false;
		}
		if (hasSpace(email)) {
			return false;
		}
		if (email.lastIndexOf('@') > email.lastIndexOf('.')) {
			return false;
		}
		return true;
	}

	/**
	 * Returns the text before the first space, so "First Second" gives "First"; the text must
	 * contain a space, which RegisterSubmitListener checks beforehand, since substring throws for
	 * an index of -1.
	 */
	protected static String getFirstName(String fullName) {
		int spaceIndex = fullName.indexOf(' ');
		return fullName.substring(0, spaceIndex);
	}

	/**
	 * Only the space character counts; tabs and other whitespace do not.
	 */
	protected static boolean hasSpace(String text) {
		int len = text.length();
		for (int i = 0; i < len; i++) {
			if (text.charAt(i) == ' ') {
				return true;
			}
		}
		return false;
	}

	/**
	 * Walks from the first space to the end, writing each space as "%20" and passing every other
	 * character singly through GamesScreen.urlEncode; text before the first space is dropped.
	 * "First Second" gives "%20" followed by the encoded letters of "Second". A start index of -1
	 * would make charAt throw, so callers ensure a space exists.
	 */
	protected static String encodeSpaces(String fn) {
		int spaceIndex = fn.indexOf(' ');
		int len = fn.length();
		String fname = "";
		for (int i = spaceIndex; i < len; i++) {
			if (fn.charAt(i) == ' ') {
				fname = new StringBuffer(String.valueOf(fname)).append("%20").toString();
			} else {
				fname = new StringBuffer(String.valueOf(fname)).append(GamesScreen.urlEncode(fn.substring(i, i + 1))).toString();
			}
		}
		return fname;
	}
}
