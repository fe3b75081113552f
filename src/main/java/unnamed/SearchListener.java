package unnamed;

final class SearchListener implements ActionListener {

    private GamesScreen gamesScreen;

    SearchListener(GamesScreen Screen) {
        gamesScreen = Screen;
    }

    /**
     * Text equal to the hint counts as no search term. Otherwise the URL-encoded query is stored
     * in the key of the shared searchGames choice, which is then loaded.
     */
    public void onCommand(ActionEvent event) {
        String text;
        if ((text = GamesScreen.getSearchField(gamesScreen).getText()) != null
                && !text.equals(GamesScreen.getSearchHint(gamesScreen))) {
            if (GamesScreen.getGameList(gamesScreen) != null) {
                gamesScreen.removeItem(GamesScreen.getGameList(gamesScreen));
            }
            final String searchUrl = "http://games.example/api/games?method=search.game&platform=j2me&keyword=";
            String query = GamesScreen.urlEncode(text);
            Choice category = GameCategories.searchGames;
            category.setKey(new StringBuffer(searchUrl).append(query).toString());
            gamesScreen.loadCategoryGames(category);
        } else {
            new MessageDialog("Enter search term"). show(gamesScreen.getWidth(), gamesScreen.getHeight());
        }
    }
}
