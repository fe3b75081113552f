package unnamed;

/**
 * Opens the feed entry's north item when the north avatar is pressed. The item captured at
 * creation picks game detail or profile, but the object opened is read again from the screen's
 * feed entry.
 */
final class NorthAvatarListener implements ActionListener {
 private FeedDetailScreen screen;
 private final ListItem item;

 NorthAvatarListener(FeedDetailScreen screen, ListItem item) {
  this.screen = screen;
  this.item = item;
 }

 public final void onCommand(ActionEvent event) {
  if (item instanceof GameInfo) {
   screen.openDetail((GameInfo) FeedDetailScreen.getListData(screen)
     .getNorthItem());
  } else {
   screen.openProfile((UserProfile) FeedDetailScreen
     .getListData(screen).getNorthItem());
  }
 }
}
