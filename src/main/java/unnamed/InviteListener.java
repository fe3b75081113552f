/*
 * Invites the contact selected in the contacts screen's list view, reaching the screen through the
 * ContactLoader that created this listener.
 */
package unnamed;

final class InviteListener implements ActionListener {
	private ContactLoader loader;

	InviteListener(ContactLoader contactLoader) {
		this.loader = contactLoader;

	}


	public final void onCommand(ActionEvent event) {
		User profile = null;

		// A null selection is ignored by the check below.
		profile = (UserProfile) ContactsScreen.getListView(ContactLoader.getScreen(loader)).getSelectedItem();

		if (profile!=null){
			if ("<No number added>".equals(profile.getPhoneNumber())) {

				new MessageDialog("Cannot Invite Friend").show(ContactLoader.getScreen(loader).getDisplay(), ContactLoader.getScreen(loader).getContentWidth());

			} else {

				// The number must be set before the thread starts, because ContactsScreen.run
				// reads it.
				ContactsScreen.setPhoneNumber(ContactLoader.getScreen(loader), profile.getPhoneNumber());
				Thread sendInvite = new Thread(ContactLoader.getScreen(loader));
				sendInvite.start();
				ContactLoader.getScreen(loader).showLoadingScreen();

			}
		}
	}
}
