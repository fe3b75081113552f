// Stand-in for the missing UI toolkit: a screen shown over the current one (MessageDialog,
// LoadingScreen); dismiss()/hide() go back to the screen it covered.
package unnamed;

public class Form extends Screen {
	Screen previous;
	boolean showing, hidePending;

	public Form() {}

	public Form(String title) { this.title = title; }

	public Panel getContent() { return this; }
	public TextStyle getFormStyle() { return style(9); }

	public void show(int width, int height) { show(); }
	public void show(int width, int height, boolean modal) { show(); }
	public void showModal(int width, int height, boolean modal) { show(); }
	public void display(int width, int height, boolean modal) { show(); }

	public void show(int left, int right, int top, int bottom, boolean centerX, boolean centerY) {
		setBounds(left, right, top, bottom, centerX, centerY);
		show();
	}

	// The phone shows a form full screen; its margins are not laid out.
	public void setBounds(int left, int right, int top, int bottom, boolean centerX, boolean centerY) {}

	public void dismiss() { AppManager.getInstance().hide(this); }
	public void hide() { dismiss(); }

	void registerRefresh(Item item) { repaint(); }

	/** A MenuItem pressed on this form that no listener took. */
	void onItemAction(MenuItem item, ActionEvent e) { item.onCommand(e); }
}
