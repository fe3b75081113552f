/*
 * Shows the signed-in user's friends or friend suggestions in a tabbed screen, fetching them page
 * by page through FriendService on a background thread. The constructors build a tab strip from
 * GameCategories.getFriendTabs above a content panel that holds the list. onShow starts run on a
 * new thread, which loads items, renders up to ten ProfileRow entries, adds a PageBar when the
 * friends tab has more results than one page, and then displays the screen. For the find-friends
 * tab no fetch happens and a ContactListScreen is shown instead. ProfileTabListener and PageLoader
 * change option, page and the selected tab through the static helpers at the end.
 */
package unnamed;

import com.taltavik.ibibogames.midlet.IbiboMidlet;

import java.util.Vector;

public final class ContactBrowseScreen extends BaseScreen implements PageListener,Runnable{
	private TabContainer tabs;
	private Panel tabPanel;
	private Panel contentPanel;
	private Panel itemsPanel;
	private Vector items;
	private User user;
	/**
	 * One-based page number; loadItems turns it into the request offset.
	 */
	private int page = 1;
	private PageBar pageBar;
	private ItemButton selectedTab;
	/**
	 * The selected tab's original selected-style background, style and font. buildTabs captures
	 * them before overwriting them so that ProfileTabListener can put them back.
	 */
	private Image savedBgImage;
	private int savedStyle;
	private Font savedFont;
	/**
	 * Compared by identity in onShow and loadItems, but by label through Choice.equals elsewhere,
	 * so it should be one of the GameCategories instances.
	 */
	private Choice option = null;
	/**
	 * Updated only for the friends tab, from getTotalFriends after each fetch; run uses it to
	 * decide whether to show a PageBar.
	 */
	private int totalCount;

	public ContactBrowseScreen(IbiboMidlet midlet,BaseScreen prev, Choice option) {
		super(midlet,null,(byte) 0);
		this.option = option;

		// initState has to run before buildTabs because buildTabs adds the tab container to
		// tabPanel, which initState creates.
		initState();
		buildTabs();
		
	}

	public ContactBrowseScreen(IbiboMidlet midlet,BaseScreen prev) {
		super(midlet,null,(byte) 0);
		this.option = GameCategories.friendsTab;

		initState();
		buildTabs();
		
	}

	/**
	 * tabPanel is added before contentPanel, so the tabs sit above the list.
	 */
	private final void initState() {
		this.user = AppStore.loadUser();

		setBackVisible(false);
		setScrollable(false);


		tabPanel = new Panel();
		contentPanel = new Panel(new Layout(2));
		itemsPanel = new Panel(new Layout(2));

		contentPanel.setFocusable(true);

		contentPanel.add(itemsPanel);

		addItem(tabPanel);
		addItem(contentPanel);


		addLogOutCommand();
	}

	public final void onShow() {
		
		// Any tab other than find-friends is fetched off the UI thread while the loading screen
		// shows; run ends with super.onShow, which replaces the loading screen.
		if (this.option != GameCategories.findFriendsTab) {
			Thread itemsTask = new Thread(this);
			itemsTask.start();
			showLoadingScreen();
		}
		else{
			if (contentPanel!= null & pageBar!=null)
				contentPanel.remove(pageBar);
			
				new ContactListScreen(this.midlet,null).onShow();
			 
		}

	}

	/**
	 * The order matters: the list is rendered first, then the old PageBar is dropped and rebuilt
	 * for the new total.
	 */
	public final void run (){
		
		loadItems();
		renderItems();
		
		if (contentPanel!= null & pageBar!=null){
			contentPanel.remove(pageBar);
		}

		// For example, with a page size of 10, a total of 25 adds a bar and a total of exactly 10
		// does not. Suggestions never get a bar.
		if (option.equals(GameCategories.friendsTab)
				&& totalCount > PageBar.pageSize) {
			pageBar = new PageBar(this, totalCount);
			contentPanel.add(pageBar);
			contentPanel.getLayoutData().setLayout(4);

		}
		BaseScreen.refreshCurrent();
		super.onShow();	
	}


	/**
	 * On a ConnectionError, items keeps its previous value and an error dialog is shown.
	 * totalCount is still read afterwards.
	 */
	private final void loadItems() {

		if (option == GameCategories.friendsTab) {
			// For example, page 3 with a page size of 10 builds "offset=20&limit=10".
			String query = "offset=" + ((page - 1) * PageBar.pageSize)
			+ "&limit=" + PageBar.pageSize;

			FriendService friendService = new FriendService();
			try {
				this.items = friendService.fetchFriends(user,query);
				
			} catch (ConnectionError ce) {
				BaseScreen.refreshCurrent();
				try {
					Thread.sleep(200);
				} catch (InterruptedException ie) {
					ie.printStackTrace();
				}
				new MessageDialog (ConnectionError.describeError(ce)).show(getDisplay(), getContentWidth());

			}
			this.totalCount = friendService.getTotalFriends();

		} else if (option == GameCategories.suggestedFriendsTab) {
			String query = "offset=" + ((page - 1) * PageBar.pageSize)
			+ "&limit=" + PageBar.pageSize;
			try {

				FriendService friendService = new FriendService();
				this.items = friendService.fetchSuggestions(query);
			} catch (ConnectionError ce) {
				BaseScreen.refreshCurrent();
				try {
					Thread.sleep(200);
				} catch (InterruptedException ie) {
					ie.printStackTrace();
				}
				new MessageDialog (ConnectionError.describeError(ce)).show(getDisplay(), getContentWidth());

			}

		} else {
			if (contentPanel!= null & pageBar!=null){
				contentPanel.remove(pageBar);
			}
			new ContactListScreen(this.midlet,null).onShow();
		}
	}

	/**
	 * Leaves the list untouched when items is null. Otherwise it replaces the rows with at most
	 * ten, each linked to the row before it, so 25 items give 10 rows and 4 items give 4. The
	 * notification count is only updated once its task has finished.
	 */
	private void renderItems() {

		if (items != null) {
			if (itemsPanel != null) {
				itemsPanel.clear();

			}
			int min =items.size() >10 ? 10 : items.size();

			ProfileRow prev = null;
			for (int i = 0; i < min; i++) {
				UserProfile item = (UserProfile) items.elementAt(i);
				ProfileRow entry = new ProfileRow(this,item, prev);
				itemsPanel.add(entry);
				prev = entry;
			}

		}

		if (midlet.getNotificationCountTask().isDone()) {
			setNotificationCount(midlet.getNotificationCountTask().getCount());
		}

	}

	/**
	 * Each choice gets one ItemButton with an empty TextItem and its own ProfileTabListener. The
	 * tab whose label matches option gets its normal look in its selected style, after the
	 * original is saved. If no label matches, nothing is saved and selectedTab stays null.
	 */
	private void buildTabs() {

		TabContainer tabContainer = this.tabs = new TabContainer(0);
		Vector tabChoices = GameCategories.getFriendTabs();

		for (int i = 0; i < tabChoices.size(); i++) {
			Choice choice = (Choice) tabChoices.elementAt(i);
			ItemButton tabItem = new ItemButton(choice.getLabel());

			if (choice.equals(option)) {
				this.selectedTab = tabItem;
			}
			tabContainer.addTab(tabItem, new TextItem(""));

			tabItem.addActionListener(new ProfileTabListener(this, tabItem, choice));
		}

		if (selectedTab != null) {
			TabStyle style = selectedTab.getSelectedStyle();

			this.savedBgImage = style.getBgImage();
			this.savedStyle = style.getStyle();
			this.savedFont = style.getFont();

			selectedTab.getSelectedStyle().setBgImage(
					selectedTab.getNormalStyle().getBgImage());
			selectedTab.getSelectedStyle().setFont(
					selectedTab.getNormalStyle().getFont());
			selectedTab.getSelectedStyle().setStyle(
					selectedTab.getNormalStyle().getStyle());
			selectedTab.refresh();

		}

		tabContainer.setTabHeight(25); // TODO GUI

		tabContainer.setWidth(getContentWidth());
		tabContainer.getLayoutData().setPadding(0, 0, 0, 0);

		tabPanel.add(tabContainer);
	}

	protected final MenuSection currentSection() {
		return MenuSections.friendsSection;
	}
	/**
	 * Choosing the current page again does nothing. Otherwise PageLoader reloads on its own
	 * thread, and the existing PageBar is kept.
	 */
	public final void setPage(int page) {
		if (page != this.page) {
			this.page = page;

			Thread task = new Thread(new PageLoader(this));
			task.start();
			showLoadingScreen();
		}
	}


	/**
	 * The friends-view flag is set only for the friends and suggestions tabs; other tabs leave it
	 * as it was.
	 */
	public final void openProfile(UserProfile item) {

		if (item.getProfileUrl() == null) {

			new MessageDialog("Cannot open profile").show(getDisplay(),
					getContentWidth());
		} else {

			if (this.option.equals(GameCategories.friendsTab)) {
				item.setFriendsView(true);
			} else if (this.option.equals(GameCategories.suggestedFriendsTab)) {
				item.setFriendsView(false);
			}

			new ProfileScreen (this.midlet, this, item).show();
		}

	}

	/**
	 * Resets to page 1 so the new tab starts at offset 0, and clears the old rows before onShow
	 * fetches or hands off.
	 */
	static void selectOption(ContactBrowseScreen browseScreen, final Choice option) {

		browseScreen.option = option;

		browseScreen.page = 1;

		if (browseScreen.itemsPanel != null)
			browseScreen.itemsPanel.clear();

		browseScreen.onShow();
	}

	/**
	 * These static helpers give same-package listeners and loaders access to private state.
	 * PageLoader calls reloadItems, redrawItems and showLoaded in that order.
	 */
	static ItemButton getSelectedTab(ContactBrowseScreen browseScreen) {
		return browseScreen.selectedTab;
	}

	static void setSelectedTab(ContactBrowseScreen browseScreen, ItemButton tab) {
		browseScreen.selectedTab = tab;
	}

	static Image getSavedBgImage(ContactBrowseScreen browseScreen) {
		return browseScreen.savedBgImage;
	}
	
	static Font getSavedFont(ContactBrowseScreen browseScreen) {
		return browseScreen.savedFont;
	}

	static int getSavedStyle(ContactBrowseScreen browseScreen) {
		return browseScreen.savedStyle;
	}

	static void reloadItems(ContactBrowseScreen browseScreen) {
		browseScreen.loadItems();
	}

	static void redrawItems(ContactBrowseScreen browseScreen) {
		browseScreen.renderItems();
	}

	static void showLoaded(ContactBrowseScreen browseScreen) {
		browseScreen.superOnShow();
	}

	// Shows the screen without starting another load
	private void superOnShow() {
		super.onShow();
	}
	
}
