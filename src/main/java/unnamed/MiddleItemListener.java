/*
 * Opens the linked item behind one body button of a feed detail screen, looked up by its
 * one-character key.
 */
package unnamed;

// Perform the command according screen on selection of mid item
final class MiddleItemListener implements ActionListener {
 private FeedDetailScreen screen;
 private final String key;

 MiddleItemListener(FeedDetailScreen screen, String key) {
  this.screen = screen;
  this.key = key;
 }

 public final void onCommand(ActionEvent event) {
  // Comment mode off casts the stored item to a game; on casts it to a user profile.
  if (!FeedDetailScreen.isCommentMode(screen)) {
   screen.openDetail((GameInfo) FeedDetailScreen.getItems(screen).get(
     key));
   return;
  } else {
   screen.openProfile((UserProfile) FeedDetailScreen.getItems(screen).get(
     key));
   return;
  }
 }
}
