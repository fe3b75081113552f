/*
 * Moves the page-number window of a PageBar one page back.
 */
package unnamed;

final class PrevPageListener implements ActionListener {
	private PageBar pageBar;
	private final PageListener listener;
	PrevPageListener(PageBar bar, PageListener listener) {
		this.pageBar = bar;
		this.listener=listener;
	}
	/**
	 * If the first visible number is 1 nothing changes. Otherwise the last button is dropped and
	 * the number before the first is inserted at the front. Example: 2 to 6 becomes 1 to 5. Parse
	 * errors are only logged.
	 */
	public final void onCommand(ActionEvent ctx) {
		
		DropdownMenuItem textItem=(DropdownMenuItem)pageBar.pageNumbers.getItemAt(0);
		ItemButton lastItem=(ItemButton)pageBar.pageNumbers.getItemAt(PageBar.visiblePages-1);
		try {
			int page=Integer.parseInt(textItem.getText());
			if(page<=1){
				return;
			}
			pageBar.pageNumbers.remove(lastItem);
			page--;
			DropdownMenuItem txt=new DropdownMenuItem(String.valueOf(page),listener);
			pageBar.pageNumbers.insert(0,txt);
			pageBar.revalidate();
		} catch (NumberFormatException e) {
			System.out.println("Exception parsing number");
		}
		
	}
}
