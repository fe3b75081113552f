/*
 * Performs the login on a background thread. It hides the loading screen, then branches on the
 * result string. An empty or missing reply shows an application error. "fail" opens a
 * RegisterResultScreen when a message is present. "success" stores the user's id, uid and email as
 * JSON in the "ibibo" record store, starts the notification count task if it has not finished, and
 * opens the screen for the section the login was started from.
 */
package unnamed;

import com.taltavik.ibibogames.midlet.IbiboMidlet;

import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

final class SignInTask implements Runnable {
 private SignInListener owner;
 private final User request;
 private final LoadingScreen progressForm;
 private final IbiboMidlet midlet;
 private final MenuSection section;

 SignInTask(SignInListener listener, User loginRequest, LoadingScreen form, IbiboMidlet midlet, MenuSection section) {
  owner = listener;
  request = loginRequest;
  progressForm = form;
  this.midlet = midlet;
  this.section = section;
 }

 public final void run() {
  try {
   AccountService loginService = new AccountService();
   User response = loginService.login(request);
   // Hidden before any branch, so every outcome replaces the loading screen.
   progressForm.hide();
   if (response == null || "".equals(response.getResult())) {
    progressForm.hide();
    try {
     Thread.sleep(200L);
    } catch (InterruptedException e) {
     System.out.println("Error Stopping thread:" + e.getMessage());
    }
    new MessageDialog("Application Error").show(owner.screen
      .getWidth(), owner.screen.getHeight());
    return;
   } else {
    // A "fail" result with a null message, or any result other than "fail" or "success", shows
    // nothing further.
    if (response.getResult().equals("fail")) {
     if (null != response.getMessage()) {
      RegisterResultScreen regfailscreen = new RegisterResultScreen(
        midlet, owner.screen, response);
      regfailscreen.show();
     }
    } else if (response.getResult().equals("success")) {
     RecordStore commonProfileStore = null;
     JsonObject record = new JsonObject();
     // If the record cannot be built, an empty record is still written.
     String userData = "";
     try {
      record.put("u", response.getUserId());
      record.put("uid", response.getUid());
      record.put("e", response.getEmail());
      userData = record.toString();
     } catch (JsonException e) {
      System.out.println("Error Message:" + e.getMessage());
     }
     try {
      // Opens the store, creating it if missing. Each successful sign-in adds a new record rather
      // than replacing an old one.
      commonProfileStore = RecordStore.openRecordStore(
        "ibibo", true);
      // Encoded with the platform default charset.
      byte aData[] = userData.getBytes();
      commonProfileStore.addRecord(aData, 0, aData.length);
     } catch (RecordStoreException rse) {
      System.out.println("Error in rms:" + rse);
     } finally {
      try {
       // Closed in finally so the store is released even when adding the record fails.
       if (commonProfileStore != null)
        commonProfileStore.closeRecordStore();
      } catch (RecordStoreException rse2) {
       System.out.println("Exception in closing RMS");
      }
     }
     // The notification count task's thread is started only while the count is not fetched yet.
     if (!midlet.getNotificationCountTask().isDone())
      new Thread(midlet.getNotificationCountTask()).start();
     // Only four sections have a destination; any other section opens no screen after login.
     if (MenuSections.newsSection.equals(section)) {
      new NewsScreen(midlet,null).show();
     } else if (MenuSections.friendsSection.equals(section)) {
      new ContactBrowseScreen(midlet,null).show();
     } else if (MenuSections.profileSection.equals(section)) {
      new ProfileScreen(midlet,null).show();
     } else if (MenuSections.gamesSection.equals(section)) {
      new GamesScreen(midlet,null).show();
     }
    }
   }
  } catch (ConnectionError error) {
   // Connection failures hide the loading screen, pause 200 ms and show the error description.
   progressForm.hide();
   try {
    Thread.sleep(200L);
   } catch (InterruptedException e) {
    e.printStackTrace();
   }
   new MessageDialog(ConnectionError.describeError(error))
     .show(owner.screen.getWidth(), owner.screen.getHeight());
  }
 }
}
