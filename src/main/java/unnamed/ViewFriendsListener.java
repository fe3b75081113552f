/*
 * On command, builds a new friends page for the profile screen's profile with the flag false, then
 * refreshes it.
 */
package unnamed;

final class ViewFriendsListener implements ActionListener {
	private ProfileScreen screen;

	ViewFriendsListener(ProfileScreen screen) {
		this.screen = screen;
	}

	public final void onCommand(ActionEvent e) {
		new FriendsPage(this.screen.midlet, this.screen, this.screen.profile,
				false).refresh();
	}
}
