package unnamed;

import javax.microedition.lcdui.TextField;

final class PasswordFocusListener implements FieldListener {
 private final HintTextField passwordField;

 PasswordFocusListener(LoginScreen nocName, HintTextField passwordField) {
  this.passwordField = passwordField;
 }

 /**
  * While the field still holds its "Password" hint, the mask is lifted so the hint stays readable.
  */
 public final void onFocusGained(Item field) {
  if (passwordField.getText().equals("Password")) {
   passwordField.setConstraints(TextField.ANY);
   passwordField.setHint("Password");
  }
 }

 /**
  * Input is masked again whenever focus leaves, whatever the text.
  */
 public final void onFocusLost(Item field) {
  passwordField.setConstraints(TextField.PASSWORD);
 }
}
