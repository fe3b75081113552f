/*
 * Sends the page number shown on a button to the page listener.
 */
package unnamed;

final class NumberInputListener implements ActionListener {
	private DropdownMenuItem button;
	private final PageListener listener;

	NumberInputListener(DropdownMenuItem button, PageListener pageListener) {
		this.button = button;
		this.listener = pageListener;
	}
	
	/**
	 * Text that isn't a whole number is logged, and no page is set.
	 */
	public final void onCommand(ActionEvent ctx) {
		try {
			int page=Integer.parseInt(button.getText());
			listener.setPage(page);
		} catch (NumberFormatException e) {
			System.out.println("Could not parse number to string");
		}
	}
}
