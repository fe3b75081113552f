package unnamed;

final class LoginButtonListener implements ActionListener {

    private LandingScreen landing;

    LoginButtonListener(LandingScreen screen) {
        landing = screen;
    }

    /**
     * Passes the landing screen's nextScreen so that login continues to it.
     */
    public void onCommand(ActionEvent e) {
        LoginScreen loginScreen = new LoginScreen(landing.midlet, landing, LandingScreen.getNextScreen(landing));
        loginScreen.show();
    }
}
