/*
 * Background task for a logged-in play. It sends the user's parameters through loveGame for the
 * shown game, refreshes the screen and then launches the game. On ConnectionError it refreshes and
 * shows the error message, and the game is not launched.
 */
package unnamed;

final class PlayGameTask implements Runnable {

    private PlayButtonListener listener;
    private final User user;

    PlayGameTask(PlayButtonListener listener, User user) {
        this.listener = listener;
        this.user = user;
    }

    public void run() {
        final StringBuffer params = new StringBuffer();
        // Same "u=<id>;e=<email>;" form, with trailing semicolon, that GameDetailScreen sends.
        params.append("u"). append("=").append(user.getUserId()). append(";");
        params.append("e").append("=").append(user.getEmail()). append(";");
        try {
            GameDetailScreen.getGame(listener.screen).loveGame(GameDetailScreen.getGame(listener.screen), new String(params));
            listener.screen.refreshCurrent();
            GameDetailScreen.launchGame(listener.screen);
        } catch (ConnectionError err) {
            listener.screen.refreshCurrent();
            try {
                Thread.sleep(200);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            // Shows the raw exception message, not the describeError text the loaders use.
            new MessageDialog(err.getMessage()). show(listener.screen.getWidth(), listener.screen.getHeight());
        }
    }
}
