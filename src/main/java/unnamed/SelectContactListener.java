/*
 * Opens a ContactsScreen for the contact list picked in ContactListScreen, whose rows are User
 * objects named after PIM list names.
 */
package unnamed;

final class SelectContactListener implements ActionListener {
	
	private ContactListScreen parent;
	
	
	SelectContactListener (ContactListScreen parent) {
		
		this.parent = parent;
		
	}

	public final void onCommand(ActionEvent event) {

		User user =  (User) ContactListScreen.getContactList(parent).getSelectedItem();
		new ContactsScreen(parent.midlet,parent,user.getName()).onShow();

	}
}
