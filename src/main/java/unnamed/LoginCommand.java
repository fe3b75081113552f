/*
 * Menu command on GamesScreen, added only when no user is stored; it opens the landing screen.
 */
package unnamed;

import com.taltavik.ibibogames.midlet.IbiboMidlet;

final class LoginCommand extends MenuItem {

    private GamesScreen gamesScreen;
    private final IbiboMidlet midlet;

    LoginCommand(GamesScreen screen, String label, IbiboMidlet theMidlet) {
        super(label);
        gamesScreen = screen;
        midlet = theMidlet;
    }

    public void onCommand(ActionEvent e) {
        // Passes the games screen's own section, so the landing and login flow can return to
        // games.
        LandingScreen screen = new LandingScreen(midlet, gamesScreen, gamesScreen.currentSection());
        screen.show();
    }
}
