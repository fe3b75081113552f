/*
 * Fetches the game list for GamesScreen's current search term on a worker thread and installs it
 * in the screen's list. Each title's icon loads on its own thread. The list gets a filterable
 * model, the game renderer and ShowGameListener. The loading screen is hidden before the outcome
 * is shown; a null result or a ConnectionError ends in a dialog instead.
 */
package unnamed;

import java.util.Vector;

final class GameListLoader implements Runnable {

    private GamesScreen gamesScreen;
    private final LoadingScreen loadingScreen;

    GameListLoader(GamesScreen Screen, LoadingScreen screen) {
        gamesScreen = Screen;
        loadingScreen = screen;
    }

    public void run() {
        // Anonymous requests send an empty parameter string. Logged-in ones send
        // "u=<id>;e=<email>" with no trailing semicolon, unlike the detail screen's parameters.
        String params = "";
        if (GamesScreen.getUser(gamesScreen) != null) {
            StringBuffer uparams = new StringBuffer();
            uparams.append("u").append("=").append(GamesScreen.getUser(gamesScreen).getUserId()).append(";");
            uparams.append("e").append("=").append(GamesScreen.getUser(gamesScreen).getEmail());
            params = new String(uparams);
        }

        try {
            // The search term is a full URL set by loadCategoryGames before this thread starts.
            Vector games = GameInfo.fetchGames(GamesScreen.getSearchTerm(gamesScreen), params);
            loadingScreen.hide();
            Vector items = new Vector();
            if (games != null) {
                for (int i = 0; i < games.size(); i++) {
                    ListItem item = (GameInfo) games.elementAt(i);
                    // The item's text is used as its icon URL; null and the literal "null" start
                    // no load.
                    if (item.getText() != null
                            && !"null".equals(item.getText())) {
                        Thread imageThread = new Thread(new ImageLoadTaskSimple(item.getText(), gamesScreen, item));
                        imageThread.start();
                    }
                    items.addElement(item);
                }
                // Wrapping in FilteredListModel lets SearchTextListener cast the model and filter
                // it as the user types.
                GamesScreen.getGameList(gamesScreen).setModel(new FilteredListModel(new SearchableListModel(items)));
                gamesScreen.addItem(GamesScreen.getGameList(gamesScreen));
                if (GamesScreen.getSearchButton(gamesScreen) != null) {
                    GamesScreen.getSearchButton(gamesScreen).setContent(GamesScreen.getGameList(gamesScreen));
                }
                GamesScreen.getGameList(gamesScreen).setRenderer(new GameItemView());
                GamesScreen.getGameList(gamesScreen).setListener(new ShowGameListener(this));
                // Runs only when the search bar is empty, as after a tab change. A bar holding the
                // field and button has size 2, so this block is skipped and the open search UI
                // stays in place.
                if (GamesScreen.getSearchBar(gamesScreen) == null
                        || GamesScreen.getSearchBar(gamesScreen).size() == 0) {
                    GamesScreen.getCategoryList(gamesScreen).setTab(GamesScreen.getGameList(gamesScreen));
                    if (GamesScreen.getGameList(gamesScreen).size() > 0) {
                        GamesScreen.getGameList(gamesScreen).setSelectedIndex(0);
                    }
                    GamesScreen.getSearchItem(gamesScreen).setContent(GamesScreen.getGameList(gamesScreen));
                }
            } else {
                if (GamesScreen.getSearchButton(gamesScreen) != null) {
                    // With no list to show, the search button's content is set to the button
                    // itself.
                    GamesScreen.getSearchButton(gamesScreen).setContent(GamesScreen.getSearchButton(gamesScreen));
                }
                try {
                    Thread.sleep(200);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                new MessageDialog("No games found"). show(gamesScreen.getWidth(), gamesScreen.getHeight());
            }
        } catch (ConnectionError err) {
            loadingScreen.hide();
            try {
                Thread.sleep(200);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            new MessageDialog(ConnectionError.describeError(err)). show(gamesScreen.getWidth(), gamesScreen.getHeight());
        }
    }

    /**
     * Lets ShowGameListener reach the screen from the loader it was given.
     */
    static GamesScreen getGamesScreen(GameListLoader loader) {
        return loader.gamesScreen;
    }
}
