/*
 * Opens a RegisterScreen, with the landing screen as caller, when the create-account button is
 * pressed.
 */
package unnamed;

final class CreateAccountListener implements ActionListener {

    private LandingScreen landing;

    CreateAccountListener(LandingScreen screen) {
        landing = screen;
    }

    public void onCommand(ActionEvent e) {
        RegisterScreen registerScreen = new RegisterScreen(landing.midlet, landing);
        registerScreen.show();
    }
}
