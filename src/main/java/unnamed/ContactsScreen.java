/*
 * Shows the contacts of one named PIM contact list and sends an invite to a chosen contact's phone
 * number. The constructor builds the friends tab strip and a "Reading Contacts" progress panel.
 * onShow starts a ContactLoader thread, which opens the list, stores it in pimList, and uses
 * formatName and readPhoneNumber to turn each Contact into a UserProfile. Every field lookup first
 * asks pimList whether the field is supported, so pimList must be set before they run. Choosing a
 * contact stores its number in phoneNumber and starts run on a new thread, which calls
 * FriendService.sendInvite and shows the reply.
 */
package unnamed;

import com.taltavik.ibibogames.midlet.IbiboMidlet;

import java.util.Vector;

import javax.microedition.pim.Contact;
import javax.microedition.pim.FieldEmptyException;
import javax.microedition.pim.PIMItem;
import javax.microedition.pim.PIMList;
import javax.microedition.pim.UnsupportedFieldException;

public final class ContactsScreen extends BaseScreen implements Runnable {

	/**
	 * Filled by ContactLoader with one UserProfile for each contact that has a number.
	 */
	private Vector contacts =new Vector ();
	private ListView listView=new ListView (); 
	/**
	 * phoneNumber is written by inviteContact or InviteListener just before the invite thread
	 * starts, and run reads it; result holds the service's reply.
	 */
	private String result, phoneNumber;
	private Panel progressPanel;
	private String listName;
	private TabContainer tabs;
	private Panel tabPanel;
	private ItemButton defaultTab;
	/**
	 * Null until ContactLoader opens the list.
	 */
	private PIMList pimList;
	private Panel resultPanel;

	/**
	 * tabPanel is added before progressPanel, so the tabs stay on top. resultPanel is created here
	 * but is added only by ContactLoader once loading finishes.
	 */
	public ContactsScreen(IbiboMidlet midlet,BaseScreen prev,String listName) {

		super(midlet,prev,(byte) 0);

		setLayout(new Layout(2));

		setBackVisible(false);

		this.listName = listName;

		this.tabPanel = new Panel();

		buildTabs();
		addItem(tabPanel);

		addLogOutCommand();

		this.progressPanel = new Panel(new Layout(2));

		StyledLabel progress = new StyledLabel(FontRegistry
				.getHeadlineFont());
		progress.setText("Reading Contacts");
		progress.getLayoutData().setLayout(4);
		progressPanel.add(progress);

		StyledLabel waitLabel = new StyledLabel(FontRegistry
				.getHeadlineFont());
		waitLabel.setText("Please Wait...");
		waitLabel.getLayoutData().setLayout(4);
		progressPanel.add(waitLabel);

		addItem(progressPanel);

		resultPanel = new Panel(new Layout(2));
		resultPanel.setFocusable(true);
	}

	protected final MenuSection currentSection() {
		return MenuSections.friendsSection;
	}

	/**
	 * The progress panel is displayed before the loader thread starts reading.
	 */
	public final void onShow() {
		super.onShow();

		Thread loaderTask = new Thread(new ContactLoader(this));
		loaderTask.start();
	}

	/**
	 * Starts from readName, falls back to FORMATTED_NAME when that is empty, and then always
	 * appends a space and the value of field 2. For example, a NAME array {"Lee","Ann",null} with
	 * field 2 empty gives "LeeAnn ", so the result is never the empty string.
	 */
	public final String formatName(PIMItem contactItem) {

		String name = "";

		name = name.concat(readName(contactItem));
		if (name.equals("")) {
			name = name.concat(readField(contactItem, Contact.FORMATTED_NAME));
		}
		if (name.equals("") && name.trim().length()!=0) {
			name = name.concat(readField(contactItem, 0));
		}
		if (name.equals("") &&  name.trim().length()!=0) {
			name = name.concat(readField(contactItem, 1));
		}

		name = name.concat(" ").concat(readField(contactItem, 2));
		if (name.equals(" ") &&  name.trim().length()!=0) {
			name = name.concat(readField(contactItem, 3));
		}
		if (name.equals("") &&  name.trim().length()!=0) {
			name = name.concat(readField(contactItem, 4));
		}
		if (name.equals(" ") &&  name.trim().length()!=0) {
			name = name.concat(readField(contactItem, Contact.NICKNAME));
		}

		return name;
	}

	/**
	 * A string-array NAME has its non-null parts joined with no separator; otherwise the single
	 * string is used. A blank result becomes "Incomplete Data", and an unsupported field gives
	 * "Does not support". PIM exceptions are printed and whatever was built so far is returned,
	 * often "".
	 */
	private String readName(PIMItem contactItem) {

		String fullName = "";
		try {
			if (pimList.isSupportedField(Contact.NAME)) {
				if (pimList.getFieldDataType(Contact.NAME) == PIMItem.STRING_ARRAY) {
					String[] arrayValue = contactItem.getStringArray(
							Contact.NAME, 0);
					for (int i = 0; i < arrayValue.length; i++) {
						if (arrayValue[i] != null) {
							fullName = fullName.concat(arrayValue[i]);
						}
					}
				} else {
					String stringValue = contactItem.getString(
							Contact.NAME, 0);
					fullName = fullName + stringValue;
				}
				if (fullName.trim().length() == 0) {

					fullName = fullName.concat("Incomplete Data");

				}
			}

			else {
				fullName = fullName.concat("Does not support");
			}

		} catch (UnsupportedFieldException ufe) {
			System.out.println("Error PIM API:" + ufe.getMessage());
		} catch (FieldEmptyException fee) {
			System.out.println("Exception PIM:" + fee.getMessage());
		} catch (IndexOutOfBoundsException iobe) {
			System.out.println("Error PIM:" + iobe.getMessage());
		} catch (IllegalArgumentException iae) {
			System.out.println("Error PIM:" + iae.getMessage());
		}

		return fullName;
	}

	// Looks up the contact's phone number, trying several fields and value indexes in turn
	public final String readPhoneNumber(PIMItem contactItem) {

		// Despite its name, this variable holds the number. Each later lookup runs only while it
		// is still empty, so the first non-blank value wins.
		String name = "";

		name = name.concat(readField(contactItem, Contact.TEL));
		if (name.equals("")) {
			name = name.concat(readIndexedField(contactItem, Contact.TEL,
					0));
		}
		if (name.equals("")) {
			name = name.concat(readField(contactItem, 8));
		}
		if (name.equals("")) {
			name = name.concat(readField(contactItem, 16));
		}
		if (name.equals("")) {
			name = name.concat(readField(contactItem, 32));
		}
		if (name.equals("")) {
			name = name.concat(readField(contactItem, 0));
		}
		if (name.equals("")) {
			name = name.concat(readIndexedField(contactItem, Contact.TEL,
					16));
		}
		if (name.equals("")) {
			name = name.concat(readIndexedField(contactItem, Contact.TEL,
					32));
		}
		if (name.equals("")) {
			name = name.concat(readIndexedField(contactItem, Contact.TEL,
					8));
		}
		if (name.equals("")) {
			name = name.concat(readIndexedField(contactItem, Contact.TEL,
					0));
		}
		return name;
	}

	/**
	 * Reads value index 0 of the field. It returns "" when the list lacks the field, when the
	 * value is null or whitespace such as "  ", or when a PIM exception is caught and printed.
	 */
	private String readField(PIMItem contactItem, int field) {
		String name = "";
		try {
			if (pimList.isSupportedField(field)) {
				String value = contactItem.getString(field, 0);
				if (value != null) {
					if (value.trim().length() != 0)
						name = name.concat(value);

				}
			}
		} catch (UnsupportedFieldException ufe) {
			System.out.println("Error PIM API:" + ufe.getMessage());
		} catch (FieldEmptyException fee) {
			System.out.println("Exception PIM:" + fee.getMessage());
		} catch (IndexOutOfBoundsException iobe) {
			System.out.println("Error PIM:" + iobe.getMessage());
		} catch (IllegalArgumentException iae) {
			System.out.println("Error PIM:" + iae.getMessage());
		}

		return name;
	}

	// Reads the given value index of the TEL field; the field argument is not used
	private String readIndexedField(PIMItem contactItem, int field, int index) {
		// Returns "" when TEL is unsupported, when the value is blank, or when the index is past
		// the contact's TEL values and IndexOutOfBoundsException is caught.
		String name = "";

		try {
			if (pimList.isSupportedField(Contact.TEL)) {
				if (pimList.isSupportedField(index)) {
					String value = contactItem.getString(Contact.TEL,
							index);
					if (value != null) {
						if (value.trim().length() != 0) {

							name = name.concat(value);

						}
					}
				}
			}
		} catch (UnsupportedFieldException ufe) {
			System.out.println("Error PIM API:" + ufe.getMessage());
		} catch (FieldEmptyException fee) {
			System.out.println("Exception PIM:" + fee.getMessage());
		} catch (IndexOutOfBoundsException iobe) {
			System.out.println("Error PIM:" + iobe.getMessage());
		} catch (IllegalArgumentException iae) {
			System.out.println("Error PIM:" + iae.getMessage());
		}

		return name;
	}

	/**
	 * Runs on the invite thread. A reply shorter than 15 characters, such as "Invite sent", uses
	 * the two-argument dialog; a longer one uses the form with true. An interruption after the
	 * send is only printed, so no dialog appears.
	 */
	public final void run() {
		try {
			result = new FriendService().sendInvite(phoneNumber);
			BaseScreen.refreshCurrent();
			Thread.sleep(200);
			if (result.length() < 15) {
				new MessageDialog(result).show(getDisplay(), getContentWidth());
			} else {
				new MessageDialog(result).show(getDisplay(), getContentWidth(), true);
			}
			refreshDisplay();

		} catch (InterruptedException ie) {
			System.out.println("Cannot stop thread" + ie.getMessage());
		}

		catch (ConnectionError e) {
			BaseScreen.refreshCurrent();

			try {
				Thread.sleep(200);
			} catch (InterruptedException ie) {
				ie.printStackTrace();
			}
			new MessageDialog (ConnectionError.describeError(e)).show(getDisplay(), getContentWidth());

		}

	}

	/**
	 * Each choice gets a PickerTabListener. The find-friends tab, matched by label, becomes
	 * defaultTab and gets its normal look in its selected style.
	 */
	private void buildTabs() {

		TabContainer tabContainer = this.tabs = new TabContainer(0);
		Vector tabChoices = GameCategories.getFriendTabs();

		for (int i = 0; i < tabChoices.size(); i++) {
			Choice choice = (Choice) tabChoices.elementAt(i);
			ItemButton tabItem = new ItemButton(choice.getLabel());

			if (choice.equals(GameCategories.findFriendsTab)) {
				this.defaultTab = tabItem;
			}
			tabItem.addActionListener(new PickerTabListener(this, tabItem, choice));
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

		tabPanel.add(this.tabs);
	}

	/**
	 * A null profile is ignored. The number is stored before the thread starts because run reads
	 * phoneNumber.
	 */
	public final void inviteContact(UserProfile profile) {
		if (profile!=null){
		if ("<No number added>".equals(profile.getPhoneNumber())) {

			new MessageDialog("Cannot Invite Friend").show(
					getDisplay(), getContentWidth());

		} else {

			this.phoneNumber = profile.getPhoneNumber();
			Thread sendInvite = new Thread(this);
			sendInvite.start();
			showLoadingScreen();

		}
		}
	}

	/**
	 * These static accessors serve ContactLoader and InviteListener.
	 */
	static String getListName(ContactsScreen contactScreen) {
		return contactScreen.listName;
	}

	static void setPimList(ContactsScreen contactScreen, PIMList pimList) {
		contactScreen.pimList = pimList;
	}

	static PIMList getPimList(ContactsScreen contactScreen) {
		return contactScreen.pimList;
	}

	static Vector getContacts(ContactsScreen contactScreen) {
		return contactScreen.contacts;
	}

	static Panel getResultPanel(ContactsScreen contactScreen) {
		return contactScreen.resultPanel;
	}

	static ListView getListView(ContactsScreen contactScreen) {
		return contactScreen.listView;
	}

	static void setPhoneNumber(ContactsScreen contactScreen, String phoneNumber) {
		contactScreen.phoneNumber = phoneNumber;
	}

	static Panel getProgressPanel(ContactsScreen contactScreen) {
		return contactScreen.progressPanel;	}

	static ItemButton getDefaultTab(ContactsScreen contactScreen) {
		return contactScreen.defaultTab;	}

	/**
	 * Friends opens the browse screen on its default tab, and suggestions passes its option.
	 * Anything else shows the contact-list picker.
	 */
	static void navigateTo(ContactsScreen screen, Choice option) {

		if (option.equals(GameCategories.friendsTab)) {

			new ContactBrowseScreen(screen.midlet,null).onShow();

		} else if (option.equals(GameCategories.suggestedFriendsTab)) {

			new ContactBrowseScreen(screen.midlet,null, option).onShow();
		} 

		else {
			new ContactListScreen(screen.midlet,null).onShow();

		}
	}
}
