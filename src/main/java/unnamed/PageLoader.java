/*
 * Reloads and redraws the browse screen's current page off the UI thread, then shows it without
 * starting another load.
 */
package unnamed;

final class PageLoader implements Runnable {

	private ContactBrowseScreen screen;
	PageLoader (ContactBrowseScreen screen){
		this.screen = screen;
	}

	public final void run() {
		ContactBrowseScreen.reloadItems(screen);
		ContactBrowseScreen.redrawItems(screen);
		BaseScreen.refreshCurrent();
		ContactBrowseScreen.showLoaded(screen);
	}

}
