/*
 * Builds the sign-in form: a focusable caption used as the title, hint-text fields for username
 * and password, and an image sign-in button. Pressing the button hands the two fields, the midlet
 * and the target section to a SignInListener. containsSpace is the helper that listener uses to
 * reject credentials containing spaces.
 */
package unnamed;

import com.taltavik.ibibogames.midlet.IbiboMidlet;

// Application login screen
public final class LoginScreen extends BaseScreen {
 public LoginScreen(IbiboMidlet midlet, BaseScreen parent, MenuSection section) {
  super(midlet, parent, (byte) 0);
  setLayout(new Layout(2));
  final Item header = new StyledLabel("Discover and play games with friends",
    FontRegistry.getNewsFont());
  append(header);
  header.setFocusable(true);
  setTitleItem(header);
  final HintTextField username = new HintTextField("Username");
  append(username);
  final HintTextField password = new HintTextField("Password");
  append(password);
  password.setFocusListener(new PasswordFocusListener(this, password));
  // The button edge is half the screen height left after 171 pixels, e.g. a 320-pixel screen gives
  // (320 - 171) / 2 = 74. The square bounds are applied only when this is positive.
  final int side = (getHeight() - 171) / 2;
  final MenuButton signInButton = new MenuButton("signin_pressed.png",
    "signin_normal.png");
  if (side > 0) {
   signInButton.getPressedStyle().setBounds(0, 0, side, side);
   signInButton.getSelectedStyle().setBounds(0, 0, side, side);
   signInButton.getDisabledStyle().setBounds(0, 0, side, side);
  }
  signInButton.setAlignment(4);
  append(signInButton);
  signInButton.addActionListener(new SignInListener(this, username, password,
    midlet, section));
 }

 protected final MenuSection currentSection() {
  return MenuSections.loginSection;
 }

 /**
  * Checks only for the space character ' ', so tabs pass. An empty string returns false, and a
  * null argument throws NullPointerException on length().
  */
 protected static boolean containsSpace(String stringValue) {
  boolean value = false;
  for (int i = 0; i < stringValue.length(); i++) {
   if (stringValue.charAt(i) == ' ') {
    value = true;
    break;
   }
  }
  return value;
 }
}
