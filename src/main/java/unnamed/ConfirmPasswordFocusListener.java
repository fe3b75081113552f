/*
 * Toggles masking of the register screen's confirm-password field: it is masked while focused, and
 * on losing focus a field still holding its hint text is switched back to plain input so the hint
 * reads normally.
 */
package unnamed;

import javax.microedition.lcdui.TextField;

final class ConfirmPasswordFocusListener implements FieldListener {
	private RegisterScreen screen;

	ConfirmPasswordFocusListener(RegisterScreen screen) {
		this.screen = screen;
	}

	public final void focusLost(Item item) {
		// Only the untouched hint is unmasked; a typed password keeps the PASSWORD constraint set
		// when focus was gained.
		if (RegisterScreen.getConfirmField(this.screen).getText().equals(this.screen.confirmHint)) {
			RegisterScreen.getConfirmField(this.screen).setConstraints(TextField.ANY);
			RegisterScreen.getConfirmField(this.screen).setText(this.screen.confirmHint);
		}
	}

	public final void focusGained(Item item) {
		RegisterScreen.getConfirmField(this.screen).setConstraints(TextField.PASSWORD);
	}
}
