/*
 * Lists notifications one page at a time. show() starts run() on a new thread behind a loading
 * screen. run() fetches the page that the page field selects, rebuilds the list through
 * populateNotifications and displays the screen. setPage changes the page and repeats show().
 * Accepting a request or opening a game or profile from a notification panel goes through
 * acceptRequest, openDetail and openProfile.
 */
package unnamed;

import com.taltavik.ibibogames.midlet.IbiboMidlet;

import java.util.Vector;

public final class NotificationsScreen extends BaseScreen implements
  PageListener, Runnable {
 private Vector notifications;
 private Panel header;
 private Panel notificationList;
 private Panel listPanel;
 private PageBar pager;
 private StyledLabel emptyLabel;
 /**
  * One-based page number. Page 1 starts at offset 0.
  */
 private int page = 1;
 private int totalCount;

 public NotificationsScreen(IbiboMidlet midlet, BaseScreen parent) {
  super(midlet, parent, (byte) 0);
  setScrollable(false);
  setTitleVisible(false);
  header = new Panel();
  listPanel = new Panel(new Layout(2));
  notificationList = new Panel(new Layout(2));
  listPanel.setCyclic(true);
  listPanel.insert(0, notificationList);
  append(header);
  append(listPanel);
  // The count stays 0 unless the notification count task is done, and then no page bar is added.
  if (midlet.getNotificationCountTask().isDone()) {
   totalCount = midlet.getNotificationCountTask()
     .getCount();
  }
  // A page bar is added only when the total exceeds one page. The bar is created once in the
  // constructor, so a later change in the count does not add one.
  if (totalCount > PageBar.pageSize) {
   pager = new PageBar(this, totalCount);
   listPanel.insert(1, pager);
   listPanel.getLayout().setAlignment(4);
  }
  addLogOutCommand();
 }

 /**
  * Clears the list and rebuilds it from the last fetch. A null result shows a "No notification"
  * label instead of panels.
  */
 private void populateNotifications() {
  InviteNotificationPanel last;
  if (notificationList == null) {
   return;
  }
  notificationList.removeAll();
  last = null;
  if (notifications != null) {
   for (int i = 0; i < notifications.size(); i++) {
    Notification notification;
    InviteNotificationPanel iNPanel;
    notification = (Notification) notifications.elementAt(i);
    // Each panel receives the previous one, chaining them in order.
    iNPanel = new InviteNotificationPanel(this, notification, last);
    notificationList.append(iNPanel);
    last = iNPanel;
   }
   return;
  } else {
   if (emptyLabel != null) {
    // The old label is removed from the screen itself, while the new one goes into the list panel.
    remove(emptyLabel);
   }
   emptyLabel = new StyledLabel(FontRegistry.getHeadlineFont());
   emptyLabel.setText("No notification");
   notificationList.append(emptyLabel);
   return;
  }
 }

 protected final MenuSection currentSection() {
  return MenuSections.notificationsSection;
 }

 public final void show() {
  new Thread(this).start();
  showLoadingScreen();
 }

 /**
  * Offset is (page - 1) times the page size; e.g. page 3 with a size of 10 asks for
  * offset=20&limit=10.
  */
 public final synchronized void run() {
  String params;
  int offset;
  offset = (page - 1) * PageBar.pageSize;
  params = new StringBuffer("offset=").append(offset).append("&limit=")
    .append(PageBar.pageSize).toString();
  try {
   NotificationService nService;
   nService = new NotificationService();
   notifications = nService
     .fetchNotifications(
       "http://api.games.example/api/profile/getNotificationDetails?type=j2me&platform=j2me&",
       params);
  } catch (ConnectionError error) {
   refreshCurrent();
   try {
    Thread.sleep(200L);
   } catch (InterruptedException e) {
    e.printStackTrace();
   }
   new MessageDialog(ConnectionError.describeError(error)).show(
     getWidth(), getHeight());
  }
  populateNotifications();
  layoutPanels();
  refreshCurrent();
  super.show();
 }

 /**
  * Runs the acceptance on its own thread through NotificationLoader while the loading screen is
  * up.
  */
 public final void acceptRequest(UserProfile profile) {
  Thread loader;
  loader = new Thread(new NotificationLoader(this, profile));
  loader.start();
  showLoadingScreen();
 }

 public final void openDetail(GameInfo game) {
  game.setLoaded(false);
  GameDetailScreen gameDetail;
  gameDetail = new GameDetailScreen(midlet, this, game);
  gameDetail.show();
 }

 public final void openProfile(UserProfile profile) {
  profile.setLoaded(false);
  ProfileScreen profileScreen;
  profileScreen = new ProfileScreen(midlet, this, profile);
  profileScreen.show();
 }

 /**
  * Reloads only when a different page is asked for, so choosing the current page does nothing.
  */
 public final void setPage(int pageIndex) {
  if (pageIndex != page) {
   page = pageIndex;
   show();
  }
 }
}
