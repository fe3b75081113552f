package unnamed;

public final class PageBar extends Panel {
	/**
	 * List view of numbers
	 */
	Panel pageNumbers=new Panel();
	/**
	 * Previous page button
	 */
	private DropdownMenuItem prevButton=new DropdownMenuItem("<");
	/**
	 * Next Page button
	 */
	private DropdownMenuItem nextButton =new DropdownMenuItem(">");
	/**
	 * Page numbers to be shown
	 */
	static int visiblePages=5;
	/**
	 * Total number of pages to be displayed
	 */
	int pageCount;
	
	/**
	 * Number of entries on one page
	 */
	public static int pageSize=10;
	public PageBar(PageListener pageListener,int count) {
		// Rounds up. For example, 25 entries with pageSize 10 give 2 + 1 = 3 pages. Zero entries
		// give 0 pages and an empty bar.
		pageCount=count/pageSize;
		if(count%pageSize>0){
			pageCount++;
		}

		// With more pages than visiblePages, a sliding window of page numbers is shown between the
		// < and > buttons.
		if(pageCount>visiblePages){
			add(prevButton);
			prevButton.addActionListener(new PrevPageListener(this,pageListener));
			// The prev and next listeners index item visiblePages-1.
			for(int i=1;i<=visiblePages;i++){
				DropdownMenuItem txt=new DropdownMenuItem(String.valueOf(i),pageListener);
				pageNumbers.add(txt);
			}
			add(pageNumbers);
			add(nextButton);
			nextButton.addActionListener(new NextPageListener(this,pageListener));

		}else{
			for(int i=1;i<=pageCount;i++){
				DropdownMenuItem txt=new DropdownMenuItem(String.valueOf(i),pageListener);
				pageNumbers.add(txt);
			}
			add(pageNumbers);
		}
	}

}
