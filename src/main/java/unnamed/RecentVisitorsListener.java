/*
 * On command, builds a new friends page for the profile screen's profile with the flag true, then
 * refreshes it.
 */
package unnamed;

final class RecentVisitorsListener implements ActionListener {
	private ProfileScreen screen;

	RecentVisitorsListener(ProfileScreen screen) {
		this.screen = screen;
	}

	public final void onCommand(ActionEvent e) {
		new FriendsPage(this.screen.midlet, this.screen, this.screen.profile,
				true).refresh();
	}
}
