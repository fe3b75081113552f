/*
 * Lists the device's PIM contact lists so the user can pick one, under the same friends tab strip.
 * The constructor builds the tabs, with the find-friends tab as the default. onShow displays the
 * screen and then calls run on a new thread. With several lists, each becomes a named User row in
 * a ListView whose SelectContactListener opens a ContactsScreen. With exactly one list, its
 * ContactsScreen opens directly.
 */
package unnamed;

import com.taltavik.ibibogames.midlet.IbiboMidlet;

import java.util.Vector;

import javax.microedition.pim.PIM;

public final class ContactListScreen extends BaseScreen implements Runnable {
	private ListView contactList;
	private TabContainer tabs;
	private Panel panel;
	/**
	 * Names from listPIMLists; if it is null or empty, only the tabs remain.
	 */
	private String[] pimLists;
	private ItemButton defaultTab;

	public ContactListScreen(IbiboMidlet midlet, BaseScreen prev) {
		super(midlet, null, (byte) 0);
		setLayout(new Layout(2));

		panel = new Panel();

		TabContainer tabContainer = this.tabs = new TabContainer(0);
		Vector tabChoices = GameCategories.getFriendTabs();

		for (int i = 0; i < tabChoices.size(); i++) {
			Choice choice = (Choice) tabChoices.elementAt(i);
			ItemButton tabItem = new ItemButton(choice.getLabel());

			// The match is by label, through Choice.equals.
			if (choice.equals(GameCategories.findFriendsTab)) {
				this.defaultTab = tabItem;
			}
			tabItem.addActionListener(new ListTabListener(this, tabItem, choice));
			tabContainer.addTab(tabItem, new TextItem(""));

		}

		tabContainer.setTabHeight(25); // TODO GUI

		if (defaultTab != null) {

			defaultTab.getSelectedStyle().setBgImage(
					defaultTab.getNormalStyle().getBgImage());
			defaultTab.getSelectedStyle().setFont(
					defaultTab.getNormalStyle().getFont());
			defaultTab.getSelectedStyle().setStyle(
					defaultTab.getNormalStyle().getStyle());
			defaultTab.refresh();

		}

		this.tabs.setWidth(getContentWidth());
		this.tabs.getLayoutData().setPadding(0, 0, 0, 0);

		panel.add(this.tabs);

		addItem(panel);

		addLogOutCommand();

	}

	/**
	 * The screen is shown first, so it is visible while the PIM query runs.
	 */
	public final void onShow() {
		super.onShow();

		Thread task = new Thread(this);
		task.start();

	}

	protected final MenuSection currentSection() {

		return MenuSections.friendsSection;

	}

	/**
	 * Access to contacts that is refused raises SecurityException, and a dialog explains how to
	 * allow it. Zero lists add nothing.
	 */
	public final void run() {

		try {
			pimLists = PIM.getInstance().listPIMLists(PIM.CONTACT_LIST);

			contactList = new ListView();
			if (pimLists != null && pimLists.length > 0) {
				if (pimLists.length > 1) {

					for (int i = 0; i < pimLists.length; i++) {

						User profile = new User();
						profile.setName(pimLists[i]);
						contactList.add(profile);
					}

					contactList.setRenderer(new ProfilePanel());

					addItem(contactList);

					refreshDisplay();

					contactList.addListener(new SelectContactListener(this));
				} else {

					User profile = new User();
					profile.setName(pimLists[0]);

					new ContactsScreen(midlet, null, profile.getName())
							.onShow();
				}

			}

		} catch (SecurityException se) {

			new MessageDialog(
					"Please allow application to access contacts as follows:\nIbiboGames>Application Access>Data Access")
			.show(getDisplay(), getContentWidth(), true);
			
		}
	}

	/**
	 * Friends opens the browse screen on its default tab, and suggestions passes its option. Any
	 * other choice, such as find-friends, rebuilds this list screen.
	 */
	static void navigateTo(ContactListScreen screen, Choice option) {

		if (option.equals(GameCategories.friendsTab)) {

			new ContactBrowseScreen(screen.midlet,null).onShow();

		} else if (option.equals(GameCategories.suggestedFriendsTab)) {

			new ContactBrowseScreen(screen.midlet,null, option).onShow();
		} 

		else {
			new ContactListScreen(screen.midlet,null).onShow();

		}
	}

	static ListView getContactList(ContactListScreen screen) {
		return screen.contactList;
	}

	static ItemButton getDefaultTab(ContactListScreen screen) {
		return screen.defaultTab;
	}

}
