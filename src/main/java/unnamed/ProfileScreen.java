/*
 * Shows a user profile: another user's when constructed with one, or the signed-in user's when
 * not. show() either builds at once from an already loaded profile or starts run() on a thread.
 * run() fetches the data with the stored user id and email and then builds. buildContent assembles
 * the card, the action button, the recent games strip and the status or message box. Listeners
 * created there receive this screen so they can reach its profile and fields.
 */
package unnamed;

import com.taltavik.ibibogames.midlet.IbiboMidlet;

import java.util.Vector;

public final class ProfileScreen extends BaseScreen implements Runnable {
 /**
  * Null until fetched when the own-profile constructor is used; otherwise the profile that was
  * passed in.
  */
 UserProfile profile;
 User currentUser;
 ProfileCard profileHeader;
 private ThumbnailStrip gamesStrip;
 private String actionLabel = "Status";
 private DropdownMenuItem actionButton;

 public ProfileScreen(IbiboMidlet midlet, BaseScreen parent, UserProfile profile) {
  super(midlet, parent);
  // The stored user supplies the id and email sent with every fetch.
  currentUser = AppStore.loadUser();
  addLogOutCommand();
  this.profile = profile;
  buildMenu();
 }

 /**
  * Own-profile constructor: no profile is set, so show() always fetches, and the parent is not
  * kept.
  */
 public ProfileScreen(IbiboMidlet midlet, BaseScreen parent) {
  super(midlet,null);
  currentUser = AppStore.loadUser();
  buildMenu();
  addLogOutCommand();
 }

 /**
  * A loaded profile is built immediately. An unloaded one gets load level 1 and is fetched on a
  * thread, unless its id is empty, which shows "Cannot open profile".
  */
 public final void show() {
  if (profile != null) {
   if (profile.isLoaded()) {
    buildContent();
    super.show();
    return;
   }
   if (!profile.isLoaded()) {
    profile.setLoadLevel(1);
   }
   if (!"".equals(profile.getId())) {
    Thread loader;
    loader = new Thread(this);
    loader.start();
    showLoadingScreen();
    return;
   }
   new MessageDialog("Cannot open profile").show(getWidth(), getHeight());
   return;
  }
  Thread loader;
  loader = new Thread(this);
  loader.start();
  showLoadingScreen();
 }

 public final void run() {
  String params;
  ProfileService pService;
  // Builds "u=" + user id + ";e=" + email + ";", sent with both fetch kinds.
  params = new StringBuffer("u=").append(currentUser.getUserId()).append(";e=").append(currentUser.getEmail()).append(";").toString();
  if (profile != null && !currentUser.equals(profile)) {
   try {
    pService = new ProfileService();
    // Fills the existing profile object from the other-user endpoint and keeps the result.
    profile = ProfileService.fetchProfileInto("http://api.games.example/api/profile/getUserProfileInfo/", params, profile);
    buildContent();
    refreshCurrent();
    super.show();
    return;
   } catch (ConnectionError error) {
    refreshCurrent();
    try {
     Thread.sleep(200L);
    } catch (InterruptedException e) {
     e.printStackTrace();
    }
    new MessageDialog(ConnectionError.describeError(error)).show(getWidth(), getHeight());
    return;
   }
  }
  try {
   pService = new ProfileService();
   // Reached when no profile was given or the given one equals the current user; loads the self
   // profile.
   profile = ProfileService.fetchProfile("http://api.games.example/api/profile/getSelfProfileInfo?platform=j2me", params);
   buildContent();
   refreshCurrent();
   super.show();
   return;
  } catch (ConnectionError error) {
   refreshCurrent();
   try {
    Thread.sleep(200L);
   } catch (InterruptedException e) {
    e.printStackTrace();
   }
   new MessageDialog(ConnectionError.describeError(error)).show(getWidth(), getHeight());
   return;
  }
 }

 /**
  * Fills the screen from the fetched profile. A null profile shows "No information available"
  * instead.
  */
 private void buildContent() {
  if (midlet.getNotificationCountTask().isDone()) {
   int notificationCount;
   notificationCount = midlet.getNotificationCountTask().getCount();
   setNotificationCount(notificationCount);
  }
  setLayout(new Layout(2));
  if (profile != null) {
   profileHeader = new ProfileCard(profile);
   setTitleItem(profileHeader);
   profileHeader.setFocusable(true);
   append(profileHeader);
   MenuButton addButton;
   if ((addButton = profileHeader.getAddFriendButton()) != null) {
    int size;
    // Button edge is half the height left after 160 pixels, e.g. 320 gives 80. Unlike the login
    // screen, no positivity check is made.
    size = (getHeight() - 160) / 2;
    addButton.getPressedStyle().setBounds(0, 0, size, size);
    addButton.getSelectedStyle().setBounds(0, 0, size, size);
    addButton.getDisabledStyle().setBounds(0, 0, size, size);
    addButton.addActionListener(new AddFriendListener(this, addButton));
   }
   // Comparing the profile id with the stored uid picks "Show Recent Visitors" for oneself and
   // "View Friends" for others.
   if (profile.getId().equals(AppStore.loadUser().getUid())) {
    actionButton = new DropdownMenuItem("Show Recent Visitors");
    append(actionButton);
    actionButton.addActionListener(new RecentVisitorsListener(this));
   } else {
    String label;
    label = "View Friends";
    if (!"".equals(profile.getTotalFriendsCount()) && !"null".equals(profile.getTotalFriendsCount())) {
     UserProfile userprofile = profile;
    }
    actionButton = new DropdownMenuItem(label);
    append(actionButton);
    actionButton.addActionListener(new ViewFriendsListener(this));
   }
   final Vector recentGames;
   GameInfo game;
   if ((recentGames = profile.getRecentGames()) != null) {
    ItemButton gameButtons[];
    gamesStrip = new ThumbnailStrip(recentGames);
    gameButtons = gamesStrip.getItems();
    for (int i = 0; i < gameButtons.length; i++) {
     game = (GameInfo) recentGames.elementAt(i);
     // Buttons and games are matched by index, so button i opens recent game i.
     gameButtons[i].addActionListener(new GameDetailsListener(this, game));
    }
    append(gamesStrip);
   }
   DropdownMenuItem acceptButton;
   if ((acceptButton = profileHeader.getAcceptButton()) != null) {
    LoadingScreen loadingScreen;
    Thread acceptLoader;
    loadingScreen = new LoadingScreen(getWidth(), getHeight());
    // When the card offers an accept button, FriendAddTask starts here, while the content is being
    // built, behind its own loading screen.
    acceptLoader = new Thread(new FriendAddTask(this, loadingScreen, acceptButton));
    acceptLoader.start();
    loadingScreen.layoutContent();
   }
   Panel messagePanel;
   HintTextField messageField;
   ItemButton postButton;
   messagePanel = new Panel(new Layout(1));
   // Relation 0 labels the field "Status"; any other value labels it "Send Message".
   if (profile.getRelation() == 0) {
    actionLabel = "Status";
   } else {
    actionLabel = "Send Message";
   }
   messageField = new HintTextField(actionLabel);
   messageField.setWidth(getHeight() - 65);
   postButton = new MenuButton("post_normal.png", "post_pressed.png");
   messageField.setAfterItem(postButton);
   messageField.setAccessory(postButton);
   postButton.addActionListener(new StatusUpdateListener(this, messageField));
   messagePanel.append(messageField);
   messagePanel.append(postButton);
   // The status or message box is appended only for relation 0 or one's own profile.
   if (profile.getRelation() == 0 || profile.getId().equals(AppStore.loadUser().getUid())) {
    append(messagePanel);
    return;
   }
  } else {
   new MessageDialog("No information available").show(getWidth(), getHeight());
  }
 }

 protected final MenuSection currentSection() {
  // Another user's profile belongs to the friends section; otherwise the profile section is used.
  if (profile != null && !currentUser.equals(profile)) {
   return MenuSections.friendsSection;
  } else {
   return MenuSections.profileSection;
  }
 }

 static String getActionLabel(ProfileScreen profilescreen) {
  return profilescreen.actionLabel;
 }
}
