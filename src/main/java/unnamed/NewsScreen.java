/*
 * Shows the news feed as a list of at most ten player panels. show() starts run() on a new thread
 * and shows the loading screen. run() fetches the feed, builds the panels and then displays the
 * screen. openStory opens one entry in a FeedDetailScreen.
 */
package unnamed;

import com.taltavik.ibibogames.midlet.IbiboMidlet;

import java.util.Vector;

// Display the news list
public final class NewsScreen extends BaseScreen implements Runnable {
 private Panel content = new Panel();
 private Panel newsList;
 private Vector newsItems;

 public NewsScreen(IbiboMidlet midlet, BaseScreen parent) {
  // The parent argument is not passed on; the base screen gets null.
  super(midlet, null, (byte) 0);
  setScrollable(false);
  setTitleVisible(false);
  setLayout(new Layout(2));
  append(content);
  newsList = new Panel(new Layout(2));
  newsList.setCyclic(true);
  addLogOutCommand();
  append(newsList);
 }

 protected final MenuSection currentSection() {
  return MenuSections.newsSection;
 }

 /**
  * Runs on the thread started by show(). The screen is shown only on success; a connection error
  * leaves the loading screen to be refreshed away and shows a dialog instead.
  */
 public final void run() {
  try {
   FeedService fService = new FeedService();
   newsItems = fService.fetchFeed();
   // The notification badge is set only when the background count task has already finished.
   if (midlet.getNotificationCountTask().isDone()) {
    setNotificationCount(midlet.getNotificationCountTask().getCount());
   }
   if (newsItems != null) {
    FeedItem news;
    PlayerInfoPanel current;
    PlayerInfoPanel last = null;
    // Caps the list at ten panels, e.g. 25 fetched items give 10 and 4 give 4. An empty vector
    // yields no panels and no dialog.
    int count = newsItems.size() > 10 ? 10 : newsItems.size();
    int i = 0;
    do {
     if (i >= count) {
      break;
     }
     news = (FeedItem) newsItems.elementAt(i);
     // Each panel receives the one before it, chaining them in list order.
     current = new PlayerInfoPanel(news, this, last);
     newsList.append(current);
     last = current;
     ++i;
    } while (true);
   } else {
    new MessageDialog("No news").show(getWidth(), getHeight());
   }
   refreshCurrent();
   super.show();
   return;
  } catch (ConnectionError error) {
   refreshCurrent();
   try {
    // Short pause after the refresh before the error dialog is shown.
    Thread.sleep(200L);
   } catch (InterruptedException e) {
    e.printStackTrace();
   }
   new MessageDialog(ConnectionError.describeError(error)).show(
     getWidth(), getHeight());
   return;
  }
 }

 public final void show() {
  Thread loader;
  loader = new Thread(this);
  loader.start();
  showLoadingScreen();
 }

 public final void openStory(FeedItem news) {
  FeedDetailScreen detail;
  detail = new FeedDetailScreen(midlet, this, news);
  detail.show();
 }
}
