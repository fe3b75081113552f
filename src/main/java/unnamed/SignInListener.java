/*
 * Handles the sign-in button. It rejects fields still showing their hints and credentials that
 * contain spaces. Otherwise it packs the entered credentials into a User and starts SignInTask on
 * a new thread behind a loading screen. SignInTask reaches the login screen through this
 * listener's screen field to size its dialogs.
 */
package unnamed;

import com.taltavik.ibibogames.midlet.IbiboMidlet;

// Perform sign-in action
final class SignInListener implements ActionListener {
 final LoginScreen screen;
  private final HintTextField usernameField;
  private final HintTextField passwordField;
  private final IbiboMidlet midlet;
  private final MenuSection section;

 SignInListener(LoginScreen screen, HintTextField usernameField, HintTextField passwordField, IbiboMidlet midlet, MenuSection section) {
  this.screen = screen;
  this.usernameField = usernameField;
  this.passwordField = passwordField;
  this.midlet = midlet;
  this.section = section;
 }

 public final void onCommand(ActionEvent event) {
  String userName = usernameField.getText();
  String password = passwordField.getText();
  boolean isSpace;
  MessageDialog dialog;
  // A field that still equals its hint counts as empty, so typing the hint word itself is also
  // rejected.
  if (userName.equals("Username")) {
   new MessageDialog("Enter Username").show(screen.getWidth(),
     screen.getHeight());
   return;
  } else if (password.equals("Password")) {
   new MessageDialog("Enter Password").show(screen.getWidth(),
     screen.getHeight());
   return;
  } else {
   isSpace = LoginScreen.containsSpace(password);
   // Either field holding a space stops the sign-in with a modal dialog.
   if (isSpace
     || LoginScreen.containsSpace(userName)) {
    dialog = new MessageDialog(
      "Username or password cannot have space");
    dialog.showModal(
      screen.getWidth(),
      screen.getHeight(), true);
   } else {
    final LoadingScreen loadingScreen = new LoadingScreen(screen
      .getWidth(), screen.getHeight());
    // The user name goes in through setUserName and the password through setPassword.
    final User user = new User();
    user.setUserName(userName);
    user.setPassword(password);
    // The task gets this listener, the user, the loading screen and the target section; the
    // loading screen is laid out only after the thread starts.
    Thread loader = new Thread(new SignInTask(this, user, loadingScreen,midlet,section));
    loader.start();
    loadingScreen.layoutContent();
   }
  }
 }
}
