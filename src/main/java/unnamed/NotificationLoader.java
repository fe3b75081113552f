package unnamed;

/**
 * Runs on the thread started by NotificationsScreen.acceptRequest. It sends the friend-request
 * acceptance, refreshes the current screen, waits 200 ms and shows the service's reply as a
 * dialog. A connection error shows its description instead.
 */
final class NotificationLoader implements Runnable {
 private NotificationsScreen screen;
 private final UserProfile requester;

 NotificationLoader(NotificationsScreen screen, UserProfile requester) {
  this.screen = screen;
  this.requester = requester;
 }

 public final void run() {
  try {
   String message = NotificationService.acceptRequest(requester);
   BaseScreen.refreshCurrent();
   Thread.sleep(200L);
   new MessageDialog(message).show(screen.getWidth(), screen.getHeight());
  } catch (ConnectionError e) {
   new MessageDialog(ConnectionError.describeError(e)).show(screen
     .getWidth(), screen.getHeight());
  } catch (InterruptedException e) {
   // An interrupted pause is only printed, and no dialog is shown.
   System.out.println("error :" + e.getMessage());
  }
 }
}
