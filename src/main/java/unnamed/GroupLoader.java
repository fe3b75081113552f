/*
 * Loads the store's category groups on a worker thread into GamesScreen's groups. It starts an
 * icon load for each group that has an image URL, then shows the groups in the screen's current
 * list with the category renderer and GroupSelectListener. A null result or a ConnectionError ends
 * in a dialog instead.
 */
package unnamed;

final class GroupLoader implements Runnable {

    private GamesScreen gamesScreen;
    private final LoadingScreen loadingScreen;

    GroupLoader(GamesScreen Screen, LoadingScreen screen) {
        gamesScreen = Screen;
        loadingScreen = screen;
    }

    public void run() {
        try {
            // Stored even when null, so getGroups tells later callers whether the fetch succeeded.
            GamesScreen.setGroups(gamesScreen, Category.fetchCategories());
            loadingScreen.hide();
            if (GamesScreen.getGroups(gamesScreen) != null) {
                for (int i = 0; i < GamesScreen.getGroups(gamesScreen).size(); i++) {
                    Category category = (Category) GamesScreen.getGroups(gamesScreen).elementAt(i);
                    // Skips null, the literal "null" and empty URLs.
                    if (category.getImageUrl() != null
                            && !"null".equals(category.getImageUrl())
                            && !"".equals(category.getImageUrl())) {
                        Thread imageThread = new Thread(new ImageLoadTaskSimple(category.getImageUrl(), gamesScreen, category));
                        imageThread.start();
                    }
                }
            }
            if (GamesScreen.getGroups(gamesScreen) != null) {
                // This fills the new empty ListView that onCategorySelected created. The model is
                // built from the groups Vector directly, so list indexes match groups indexes.
                GamesScreen.getGameList(gamesScreen).setModel(new SearchableListModel(GamesScreen.getGroups(gamesScreen)));
                GamesScreen.getGameList(gamesScreen).setListener(new GroupSelectListener(this));
                GamesScreen.getGameList(gamesScreen).setRenderer(new CategoryView());
                gamesScreen.addItem( GamesScreen.getGameList(gamesScreen));
            } else {
                try {
                    Thread.sleep(200);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                new MessageDialog("No games group available"). show(gamesScreen.getWidth(), gamesScreen.getHeight());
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

    static GamesScreen getGamesScreen(GroupLoader loader) {
        return loader.gamesScreen;
    }
}
