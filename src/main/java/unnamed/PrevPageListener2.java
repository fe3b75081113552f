package unnamed;

final class PrevPageListener2 implements ActionListener {
	private ProfileScreen screen;

	PrevPageListener2(ProfileScreen screen) {
		this.screen = screen;
	}

	public final void onCommand(ActionEvent e) {
		new FriendsPage(this.screen.midlet, this.screen, this.screen.profile,
				false).refresh();
	}
}
