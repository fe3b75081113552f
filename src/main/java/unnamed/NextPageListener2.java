package unnamed;

final class NextPageListener2 implements ActionListener {
	private ProfileScreen screen;

	NextPageListener2(ProfileScreen screen) {
		this.screen = screen;
	}

	public final void onCommand(ActionEvent e) {
		new FriendsPage(this.screen.midlet, this.screen, this.screen.profile,
				true).refresh();
	}
}
