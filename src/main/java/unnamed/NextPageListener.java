/*
 * Moves the page-number window of a PageBar one page forward.
 */
package unnamed;

final class NextPageListener implements ActionListener {
	private PageBar pageBar;
	private final PageListener listener;
	NextPageListener(PageBar bar, PageListener listener) {
		this.pageBar = bar;
		this.listener=listener;
	}
	
	/**
	 * Reads the last visible number. If that is already the last page nothing changes; otherwise
	 * the first button is dropped and the next number appended. Example: 8 pages showing 1 to 5
	 * become 2 to 6, while 4 to 8 stays. Parse errors are only logged.
	 */
	public final void onCommand(ActionEvent ctx) {
		DropdownMenuItem textItem=(DropdownMenuItem)pageBar.pageNumbers.getItemAt(PageBar.visiblePages-1);
		ItemButton firstItem=(ItemButton)pageBar.pageNumbers.getItemAt(0);
		try {
			int page=Integer.parseInt(textItem.getText());
			if(page>=pageBar.pageCount){
				return;
			}

			pageBar.pageNumbers.remove(firstItem);
			page++;
			DropdownMenuItem txt=new DropdownMenuItem(String.valueOf(page),listener);
			pageBar.pageNumbers.add(txt);
			pageBar.revalidate();
		} catch (NumberFormatException e) {
			System.out.println("Exception parsing number");
		}
		
	}
}
