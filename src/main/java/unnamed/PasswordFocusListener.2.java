package unnamed;

final class PasswordFocusListener implements FieldListener {
	private RegisterScreen screen;

	PasswordFocusListener(RegisterScreen screen) {
		this.screen = screen;
	}

	public final void focusLost(Item item) {
		if (RegisterScreen.getPasswordField(this.screen).getText().equals(this.screen.passwordHint)) {
			RegisterScreen.getPasswordField(this.screen).setConstraints(0);
			RegisterScreen.getPasswordField(this.screen).setText(this.screen.passwordHint);
		}
	}

	public final void focusGained(Item item) {
		RegisterScreen.getPasswordField(this.screen).setConstraints(65536);
	}
}
