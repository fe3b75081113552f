package unnamed;

import javax.microedition.lcdui.TextField;

final class PasswordFocusListener implements FieldListener {
 private final HintTextField passwordField;
 private RegisterScreen screen;

 PasswordFocusListener(LoginScreen screen, HintTextField passwordField) {
  this.passwordField = passwordField;
 }

 PasswordFocusListener(RegisterScreen screen) {
  this.passwordField = null;
  this.screen = screen;
 }

 /**
  * Input is masked whenever the field gains focus.
  */
 public final void focusGained(Item field) {
  if (screen != null) {
   RegisterScreen.getPasswordField(this.screen).setConstraints(TextField.PASSWORD);
  } else {
   passwordField.setConstraints(TextField.PASSWORD);
  }
 }

 /**
  * While the field holds its "Password" hint again, the mask is lifted so the hint stays readable.
  */
 public final void focusLost(Item field) {
  if (screen == null) {
   if (passwordField.getText().equals("Password")) {
    passwordField.setConstraints(TextField.ANY);
    passwordField.setHint("Password");
   }
  } else if (RegisterScreen.getPasswordField(this.screen).getText().equals(this.screen.passwordHint)) {
   RegisterScreen.getPasswordField(this.screen).setConstraints(TextField.ANY);
   RegisterScreen.getPasswordField(this.screen).setText(this.screen.passwordHint);
  }
 }
}
