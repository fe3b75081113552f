package unnamed;

final class LoginButtonListener implements ActionListener {

    private LandingScreen landing;

    LoginButtonListener(LandingScreen screen) {
        landing = screen;
    }

    /**
     * Passes the landing screen's nextSection so that login continues to it.
     */
    public void onCommand(ActionEvent e) {
        LoginScreen loginScreen = new LoginScreen(landing.midlet, landing, LandingScreen.getNextSection(landing));
        loginScreen.show();
    }
}
