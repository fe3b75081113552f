/*
 * Action of a header section button. It goes through BaseScreen.navigate, so non-games sections
 * need a stored user.
 */
package unnamed;

final class SectionListener implements ActionListener {
	private BaseScreen screen;
	private final MenuSection section;

	SectionListener(BaseScreen screen, MenuSection sec) {
		this.screen = screen;
		this.section = sec;
	}

	public final void onCommand(ActionEvent ctx) {
		BaseScreen.navigate(screen, section);
	}
}
