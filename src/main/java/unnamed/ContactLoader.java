/*
 * Runs on its own thread from ContactsScreen.onShow to read the named PIM contact list read-only
 * and show each contact that has a phone number. It first stores the opened list on the screen,
 * because formatName and readPhoneNumber check field support against it. Numbered contacts go into
 * the screen's contacts vector, then into ProfileView rows in resultPanel, which replaces the
 * progress panel. Each error path clears and removes the progress panel when present before
 * showing a message. The list is closed in finally.
 */
package unnamed;

import java.util.Enumeration;

import javax.microedition.pim.Contact;
import javax.microedition.pim.PIM;
import javax.microedition.pim.PIMException;

final class ContactLoader implements Runnable {

	private ContactsScreen screen;

	ContactLoader(ContactsScreen contactScreen) {
		this.screen = contactScreen;

	}

	public final void run() {

		try {
			// This must come before any field reading: the screen's readers call
			// pimList.isSupportedField.
			ContactsScreen.setPimList(screen, PIM.getInstance().openPIMList(
					PIM.CONTACT_LIST, PIM.READ_ONLY, ContactsScreen.getListName(screen)));
			if (ContactsScreen.getPimList(screen).items() != null) {
				Enumeration pimitems = ContactsScreen.getPimList(screen).items();

				while (pimitems.hasMoreElements()) {

					Contact contactItem = (Contact) pimitems.nextElement();
					String name = screen.formatName(contactItem);
					String number =  screen.readPhoneNumber(contactItem);

					// A blank name becomes "<Incomplete Data>". A contact whose number is null or
					// empty is skipped entirely, so contacts holds only numbered entries.
					boolean hasNumber = true;
					if ((name == null) || ("".equals(name))) {
						name = "<Incomplete Data>";
					}
					if ((number == null) || ("".equals(number))) {
						hasNumber = false;
					}
					if (hasNumber) {

						User userProfile = new UserProfile();
						userProfile.setName(name);
						userProfile.setPhoneNumber(number);


						ContactsScreen.getContacts(screen).addElement(userProfile);
					}
				}

				// Each ProfileView receives the previous row, building a chain in list order.
				// Entries whose number is "<No number added>" get no row.
				if ((ContactsScreen.getContacts(screen)).size() > 0) {
					ProfileView prev = null;
					for (int i = 0; i <ContactsScreen.getContacts(screen).size(); i++) {
						UserProfile up = (UserProfile) (ContactsScreen.getContacts(screen)).elementAt(i);
						if (!"<No number added>".equals(up.getPhoneNumber())) {

							ProfileView entry = new ProfileView (prev, up,screen);
							ContactsScreen.getResultPanel(screen).add(entry);
							prev = entry;

						}
					}


					// The screen's listView gets the renderer and an InviteListener, while the
					// rows themselves go into resultPanel.
					ContactsScreen.getListView(screen).setRenderer(new ProfilePanel());

					ContactsScreen.getListView(screen).addListener(new InviteListener(this));
					if (ContactsScreen.getProgressPanel(screen)!= null) {
						ContactsScreen.getProgressPanel(screen).clear();

						screen.removeItem(ContactsScreen.getProgressPanel(screen));
					}
					screen.addItem(ContactsScreen.getResultPanel(screen));

					screen.refreshDisplay();
				} else {
					if (ContactsScreen.getProgressPanel(screen)!= null) {
						ContactsScreen.getProgressPanel(screen).clear();

						screen.removeItem(ContactsScreen.getProgressPanel(screen));
						screen.addItem(new TextItem("No contacts found"));

					}
					screen.refreshDisplay();

				}
			} 
			else { 
				if (ContactsScreen.getProgressPanel(screen)!= null) {
					ContactsScreen.getProgressPanel(screen).clear();

					screen.removeItem(ContactsScreen.getProgressPanel(screen));
				}
				new MessageDialog("No contacts Found").show(screen.getDisplay(),
						screen.getContentWidth());
				screen.refreshDisplay();

			}
		} catch (SecurityException se) {

			if (ContactsScreen.getProgressPanel(screen)!= null) {
				ContactsScreen.getProgressPanel(screen).clear();

				screen.removeItem(ContactsScreen.getProgressPanel(screen));
			}

			new MessageDialog(
					"Please allow application to access contacts as follows:\nIbiboGames>Application Access>Data Access"
					+ se.getMessage()).show(screen.getDisplay(),screen.getContentWidth(), true);
		} catch (Exception e) {
			if (ContactsScreen.getProgressPanel(screen)!= null) {
				ContactsScreen.getProgressPanel(screen).clear();

				screen.removeItem(ContactsScreen.getProgressPanel(screen));
			}

			new MessageDialog("Could not fetch contacts"
					+ e.getMessage()).show(screen.getDisplay(),screen.getContentWidth(), true);

		} finally {
			try {
				if (ContactsScreen.getPimList(screen) != null) {
					ContactsScreen.getPimList(screen).close();
				}
			} catch (PIMException e) {
			}
		}
	}

	/**
	 * InviteListener reaches the screen through this.
	 */
	static ContactsScreen getScreen(ContactLoader loader) {
		return loader.screen;
	}
}
