/*
 * Main games screen. show() starts a thread that fetches popular games and builds a tab header of
 * categories plus a Search tab above the game list. Selecting a tab runs onCategorySelected: the
 * store tab loads category groups through GroupLoader, and the other tabs set searchTerm and start
 * GameListLoader. The listeners and loaders reach this screen's private state through the
 * package-level static accessors at the end. gameList is replaced on each change, so callers must
 * fetch it through getGameList each time rather than keep a reference.
 */
package unnamed;

import com.taltavik.ibibogames.midlet.IbiboMidlet;

import java.util.Vector;

public final class GamesScreen extends BaseScreen implements Runnable {

    /**
     * Holds the tab header; rebuilt by buildCategoryMenu on each showGames.
     */
    private TabContainer categoryList;
    private ListView gameList;
    /**
     * Popular games from the last fetch; null when the fetch returned none.
     */
    private Vector games;
    private Panel headerPanel = new Panel();
    private String searchHint = "Search for games";
    private Panel searchBar = new Panel(new Layout(1));
    private HintTextField searchField = new HintTextField(searchHint);
    private DropdownMenuItem searchButton = new DropdownMenuItem("Search");
    private ItemButton searchItem;
    /**
     * A full request URL rather than a keyword; GameListLoader passes it to fetchGames unchanged.
     */
    private String searchTerm = "";
    private final User user;
    /**
     * Store categories from GroupLoader; null after a failed fetch. GroupSelectListener indexes
     * into it with the list's selected index.
     */
    private Vector groups;
    /**
     * The popular-games tab found in buildCategoryMenu; CategoryListener restores its saved look
     * through the three fields below.
     */
    private ItemButton selectedCategory;
    private Image selectedCategoryBgImage;
    private int selectedCategorySize;
    private Font selectedCategoryFont;

    /**
     * A logged-in user gets the notification thread, started only if the count task is not done,
     * and a log-out command. Otherwise a Login command is added. StartupCheck runs only while
     * isChecked() is false.
     */
    public GamesScreen(IbiboMidlet midlet, BaseScreen screen) {
        // Passes null as caller to the base screen.
        super(midlet, null, (byte) 0);
        setHeaderVisible(false);
        setFullScreen(false);
        user = AppStore.loadUser();
        if (user != null) {
            if (!midlet.getNotificationCountTask().isDone()) {
                Thread notificationTask = new Thread(midlet.getNotificationCountTask());
                notificationTask.start();
            }
            addLogOutCommand();
        } else {
            addCommand(new LoginCommand(this, "Login", midlet));
        }
        if (!StartupCheck.isChecked()) {
            new Thread(new StartupCheck(midlet)).start();
        }

    }

    /**
     * gameList must be created with its model before buildCategoryMenu, which reads its size to
     * pick the initial tab content and sets it as the search button's content.
     */
    private void showGames() {
        gameList = new ListView();
        if (midlet.getNotificationCountTask().isDone()) {
            setNotificationCount(midlet.getNotificationCountTask().getCount());
        }
        if (games != null) {
            for (int i = 0; i < games.size(); i++) {
                ListItem game = (GameInfo) games.elementAt(i);
                // Only items with no icon and a non-null text start a load; the text is the image
                // URL.
                if (game.getIcon() == null
                        && game.getText() != null) {
                    Thread imageThread = new Thread(new ImageLoadTaskSimple(game.getText(), this, game));
                    imageThread.start();
                }
            }

            gameList.setModel(new FilteredListModel(new SearchableListModel(games)));
            gameList.setRenderer(new GameItemView());
            gameList.setListener(new ViewGameListener(this));
            buildCategoryMenu();
            addItem(headerPanel);
            addItem(gameList);

        } else {
            try {
                Thread.sleep(200);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            new MessageDialog("No games"). show(getWidth(), getHeight());
        }
    }

    /**
     * Worker started by show(): fetches popular games, then builds the screen and calls
     * super.show(), or shows a dialog on ConnectionError.
     */
    public void run() {
        String params = "";
        if (user != null) {
            StringBuffer buffer = new StringBuffer();
            buffer.append("u"). append("=").append(user.getUserId()). append(";");
            buffer.append("e").append("=").append(user.getEmail());
            params = new String(buffer);
        }
        try {
            games = GameInfo.fetchGames(GameCategories.popularGames.getKey(), params);
            loadingScreen.hide();
            showGames();
            super.show();

        } catch (ConnectionError err) {
            loadingScreen.hide();
            try {
                Thread.sleep(200);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            new MessageDialog(ConnectionError.describeError(err)). show(getWidth(), getHeight());
        }
    }

    /**
     * Each call starts a new fetch and rebuilds the screen; the actual display happens in run().
     */
    public void show() {
        final Thread t = new Thread(this);
        t.start();

        showLoadingScreen();
    }

    /**
     * Tab content is the search bar if it holds anything, otherwise the game list if it is
     * non-empty, otherwise no tab is set.
     */
    private void buildCategoryMenu() {
        categoryList = new TabContainer(0);
        if (searchBar != null && searchBar.size() > 0) {
            categoryList.setTab(searchBar);
        } else {
            if (gameList != null && gameList.size() > 0) {
                categoryList.setTab(gameList);
            }
        }
        final Vector categories = GameCategories.getMainTabs();
        for (int i = 0; i < categories.size(); i++) {
            final Choice category = (Choice) categories.elementAt(i);
            final ItemButton categoryItem = new ItemButton(category.getLabel());
            // The popular-games tab becomes selectedCategory, because the screen opens on that
            // list.
            if (category.equals(GameCategories.popularGames)) {
                selectedCategory = categoryItem;
            }
            categoryItem.addActionListener(new CategoryListener(this, categoryItem, category));
            // Each tab gets an empty TextItem; the real content is the game list that addItem adds
            // below.
            categoryList.addTab(categoryItem, new TextItem(""));

        }
        searchItem = new ItemButton("Search");
        searchItem.addActionListener(new SearchCommandListener(this));
        searchField.setSideItem(searchButton);
        searchField.setContent(searchButton);
        searchButton.setContent(gameList);
        searchButton.addActionListener(new SearchListener(this));
        categoryList.addTab(searchItem, new TextItem(""));
        // Stays null if the main tabs do not include popularGames, and then no style is saved or
        // changed.
        if (selectedCategory != null) {
            // remember the selected style so it can be restored, then draw the tab with its normal style
            TabStyle selectedStyle = selectedCategory.getSelectedStyle();
            selectedCategoryBgImage = selectedStyle.getBgImage();
            selectedCategorySize = selectedStyle.getSize();
            selectedCategoryFont = selectedStyle.getFont();
            selectedCategory.getSelectedStyle().setBgImage(selectedCategory.getNormalStyle().getBgImage());
            selectedCategory.getSelectedStyle().setFont(selectedCategory.getNormalStyle().getFont());
            selectedCategory.getSelectedStyle().setSize(selectedCategory.getNormalStyle().getSize());
            selectedCategory.refresh();
        }
        categoryList.setGap(25);
        categoryList.setHeight(getHeight());
        categoryList.getStyle().setPadding(0, 0, 0, 0);
        headerPanel.add(categoryList);
        categoryList.setCurrent(categoryList);

    }

    /**
     * Resets the search bar and field, then drops the current list and puts a new empty ListView
     * in its place for the loader to fill.
     */
    protected void onCategorySelected(Choice category) {
        if (searchBar != null) {
            removeItem(searchBar);
            searchBar.removeAll();
        }
        if (searchField != null) {
            searchField.setText(searchHint);
        }
        if (gameList != null) {
            removeItem(gameList);
        }
        gameList = new ListView();
        // Labels are compared, not objects: the store tab shows category groups and greys out
        // Search, while every other tab loads games.
        if (category.getLabel().equals(GameCategories.storeCategories.getLabel())) {
            final LoadingScreen loading = new LoadingScreen(getWidth(), getHeight());
            final Thread groupLoader = new Thread(new GroupLoader(this, loading));
            searchItem.setEnabled(false);
            groupLoader.start();
            loading.layoutContent();
        } else {
            searchItem.setEnabled(true);
            loadCategoryGames(category);
        }
    }

    /**
     * Accepts a Choice, whose key is used as the URL, or a Category, whose id goes into a category
     * URL. Any other type leaves searchTerm unchanged. The thread reads searchTerm only after it
     * is set here.
     */
    protected void loadCategoryGames(Object categoryItem) {
        final LoadingScreen loading = new LoadingScreen(getWidth(), getHeight());
        if (categoryItem instanceof Choice) {
            searchTerm = ((Choice) (categoryItem)).getKey();
        } else if (categoryItem instanceof Category) {
            Category category = (Category) categoryItem;
            searchTerm = new StringBuffer("http://games.example/api/games?method=category.game&platform=j2me&category_id="). append(category.getId()).toString();
        }
        final Thread listLoader = new Thread(new GameListLoader(this, loading));
        listLoader.start();
        loading.layoutContent();
    }

    /**
     * ASCII characters other than letters, digits and -_.~ are escaped, so "car race" becomes
     * "car%20race". Empty input returns "".
     */
    public static String urlEncode(String input) {
        // A null input throws NullPointerException at input.length().
        String output = "";
        for (int i = 0; i < input.length(); i++) {
            char c = input.charAt(i);
            // Reserved and other ASCII characters that are not letters, digits or -_.~ are escaped.
            if (c < 0x80 && !Character.isDigit(c) && !Character.isLowerCase(c) && !Character.isUpperCase(c) && "-_.~".indexOf(c) == -1) {
                // OR-ing with 0x100 keeps a leading zero: ' ' is 0x20, giving "120", then "20";
                // '\n' gives "10a", then "0A". Characters at or above 0x80 are copied as they are.
                output += "%" + Integer.toHexString(0x100 | c).substring(1).toUpperCase();
            } else {
                output += input.charAt(i);
            }
        }
        return output;
    }

    protected MenuSection currentSection() {
        return MenuSections.gamesSection;
    }

    /**
     * Package-level static accessors give listeners and loaders the screen's private fields; they
     * return the same objects, not copies.
     */
    static ListView getGameList(GamesScreen screen) {
        return screen.gameList;
    }

    static ItemButton getSelectedCategory(GamesScreen screen) {
        return screen.selectedCategory;
    }

    static Image getSelectedCategoryBgImage(GamesScreen screen) {
        return screen.selectedCategoryBgImage;
    }

    static Font getSelectedCategoryFont(GamesScreen screen) {
        return screen.selectedCategoryFont;
    }

    static int getSelectedCategorySize(GamesScreen screen) {
        return screen.selectedCategorySize;
    }

    static ItemButton getSearchItem(GamesScreen screen) {
        return screen.searchItem;
    }

    static HintTextField getSearchField(GamesScreen screen) {
        return screen.searchField;
    }

    static Panel getSearchBar(GamesScreen screen) {
        return screen.searchBar;
    }

    static DropdownMenuItem getSearchButton(GamesScreen screen) {
        return screen.searchButton;
    }

    static String getSearchHint(GamesScreen screen) {
        return screen.searchHint;
    }

    static void setGroups(GamesScreen screen, Vector groups) {
        screen.groups = groups;
    }

    static Vector getGroups(GamesScreen screen) {
        return screen.groups;
    }

    static void setGameList(GamesScreen screen, ListView gameList) {
        screen.gameList = gameList;
    }

    static User getUser(GamesScreen screen) {
        return screen.user;
    }

    static String getSearchTerm(GamesScreen screen) {
        return screen.searchTerm;
    }

    static TabContainer getCategoryList(GamesScreen screen) {
        return screen.categoryList;
    }
}
