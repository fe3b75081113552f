/*
 * Renders one feed entry as a detail screen. show() splits the entry's header, body and footer
 * piece lists into plain labels and link buttons. A piece written as #x# becomes a button for the
 * item stored under key x. Two avatar buttons, north and west, wrap the entry's fixed items, and
 * images they lack are loaded on background threads. Every button listener calls back into
 * openDetail or openProfile. The static accessors expose the comment mode, the item table and the
 * feed entry to those listeners.
 */
package unnamed;

import com.taltavik.ibibogames.midlet.IbiboMidlet;

import java.util.Hashtable;
import java.util.Vector;

public final class FeedDetailScreen extends BaseScreen {
 private ItemButton avatarNorth;
 private ItemButton avatarWest;
 private StyledLabel headerLabel;
 /**
  * Rewritten each time a linked piece resolves during show(). The last linked item found, scanning
  * header, then body, then footer, decides how every top, middle and bottom listener casts its
  * item.
  */
 private boolean commentMode = false;
 private Panel contentPanel;
 private FeedItem listData;
 /**
  * Marker character that must open and close a three-character link piece.
  */
 private char separator = '#';
  /**
   * Filled from the feed entry at the start of show(); the listeners read it through getItems when
   * pressed.
   */
  private Hashtable itemsByKey;

 public FeedDetailScreen(IbiboMidlet midlet, BaseScreen parent,
   FeedItem news) {
  super(midlet, parent, (byte) 0);
  setLayout(new Layout(2));
  TextItem titleItem = new TextItem("");
  setTitleItem(titleItem);
  append(titleItem);
  listData = news;
  addLogOutCommand();
 }

 protected final MenuSection currentSection() {
  return MenuSections.newsSection;
 }

 /**
  * Builds the whole layout from the feed entry and only then calls super.show(), so nothing is
  * visible until every panel exists.
  */
 public final void show() {
  itemsByKey = listData.getItemsByKey();
  final Panel contentPanel = new Panel(new Layout(2));
  contentPanel.setFocusable(true);
  final Panel panel = new Panel(new BorderLayout());
  final Panel header = new Panel();
  Vector headerItems = listData.getHeaderItems();
  if (headerItems != null) {
   for (int i = 0; i < headerItems.size(); i++) {
    String piece = (String) headerItems.elementAt(i);
    // A piece of the form #x# refers to a linked item stored under key x
    if (piece.length() == 3 && piece.charAt(0) == separator
      && piece.charAt(2) == separator) {
     // The key is the single middle character, e.g. "#3#" gives key "3".
     String code = new StringBuffer(String.valueOf(piece.charAt(1)))
       .toString();
     ListItem item = (ListItem) itemsByKey.get(code);
     if (item != null) {
      if (item instanceof GameInfo) {
       // A game makes later presses open game details; a user profile makes them open profiles.
       // Any other ListItem type leaves the mode as it was.
       commentMode = false;
      } else if (item instanceof UserProfile) {
       commentMode = true;
      }
      MenuButton button = new MenuButton(item.getUrl());
      header.append(button);
      button.addActionListener(new TopItemListener(this, code));
     } else {
      StyledLabel styledLabel = new StyledLabel(FontRegistry
        .getHeadlineFont());
      styledLabel.setText(piece);
      header.append(styledLabel);
     }
    } else {
     StyledLabel styledLabel = new StyledLabel(FontRegistry
       .getHeadlineFont());
     styledLabel.setText(piece);
     header.append(styledLabel);
    }
   }
  }
  // Same parsing as the header, but linked buttons get MiddleItemListener and text uses the news
  // font.
  final Panel body = new Panel(new Layout(2));
  Vector bodyItems = listData.getBodyItems();
  if (bodyItems != null) {
   for (int i = 0; i < bodyItems.size(); i++) {
    String piece = (String) bodyItems.elementAt(i);
    if (piece.length() == 3 && piece.charAt(0) == separator
      && piece.charAt(2) == separator) {
     String code = new StringBuffer(String.valueOf(piece.charAt(1)))
       .toString();
     ListItem item = (ListItem) itemsByKey.get(code);
     if (item != null) {
      if (item instanceof GameInfo) {
       commentMode = false;
      } else if (item instanceof UserProfile) {
       commentMode = true;
      }
      MenuButton button = new MenuButton(item.getUrl());
      body.append(button);
      button.addActionListener(new MiddleItemListener(this,
        code));
     } else {
      StyledLabel styledLabel = new StyledLabel(FontRegistry
        .getNewsFont());
      styledLabel.setText(piece);
      body.append(styledLabel);
     }
    } else {
     StyledLabel styledLabel = new StyledLabel(FontRegistry
       .getNewsFont());
     styledLabel.setText(piece);
     body.append(styledLabel);
    }
   }
  }
  // Footer pieces follow the same rules, with BottomItemListener on linked buttons.
  final Panel footer = new Panel(new Layout(2));
  Vector footerItems = listData.getFooterItems();
  if (footerItems != null) {
   for (int i = 0; i < footerItems.size(); i++) {
    String piece = (String) footerItems.elementAt(i);
    if (piece.length() == 3 && piece.charAt(0) == separator
      && piece.charAt(2) == separator) {
     String code = new StringBuffer(String.valueOf(piece.charAt(1)))
       .toString();
     ListItem item = (ListItem) itemsByKey.get(code);
     if (item != null) {
      if (item instanceof GameInfo) {
       commentMode = false;
      } else if (item instanceof UserProfile) {
       commentMode = true;
      }
      MenuButton button = new MenuButton(item.getUrl());
      footer.append(button);
      button.addActionListener(new BottomItemListener(this, code));
     } else {
      StyledLabel styledLabel = new StyledLabel(FontRegistry
        .getNewsFont());
      styledLabel.setText(piece);
      footer.append(styledLabel);
     }
    } else {
     StyledLabel styledLabel = new StyledLabel(FontRegistry
       .getNewsFont());
     styledLabel.setText(piece);
     footer.append(styledLabel);
    }
   }
  }
  // Holds the entry's right-hand text. It is appended last, below everything else, and stays empty
  // when that text is null.
  headerLabel = new StyledLabel(FontRegistry.getNewsFont());
  if (listData.getRightText() != null) {
   headerLabel.setText(listData.getRightText());
  }
  ListItem northItem = listData.getNorthItem();
  avatarNorth = new ItemButton();
  avatarNorth.getPressedStyle().setBorder(Border.line(2));
  avatarNorth.addActionListener(new NorthAvatarListener(this, northItem));
  // The image task starts only when the item has text that is neither null nor the literal "null"
  // and has no icon yet. Otherwise the existing icon, which may be null, is set directly.
  if (northItem.getText() != null
    && !"null".equals(northItem.getText())
    && northItem.getIcon() == null) {
   new Thread(new ImageLoadTask(northItem.getText(), panel,
     northItem, avatarNorth)).start();
  } else {
   avatarNorth.setDisabledImage(northItem.getIcon());
  }
  // The content row puts the north avatar panel in the West and the body and footer stack in the
  // Center. This local contentPanel shadows the field of the same name.
  final Panel content = new Panel(new BorderLayout());
  panel.add("North", avatarNorth);
  content.add("West", panel);
  contentPanel.append(body);
  contentPanel.append(footer);
  content.add("Center", contentPanel);
  ListItem item = listData.getWestItem();
  avatarWest = new ItemButton();
  avatarWest.getPressedStyle().setBorder(Border.line(2));
  avatarWest.addActionListener(new WestAvatarListener(this, item));
  if (item.getText() != null && !"null".equals(item.getText())
    && item.getIcon() == null) {
   new Thread(new ImageLoadTask(item.getText(), this, item, avatarWest))
     .start();
  } else {
   avatarWest.setDisabledImage(item.getIcon());
  }
  // The field holds the top row: the west avatar beside the header pieces.
  this.contentPanel = new Panel(new BorderLayout());
  this.contentPanel.add("West", avatarWest);
  this.contentPanel.add("Center", header);
  // Append order fixes the vertical order: header row, then content row, then the right-text
  // label.
  append(this.contentPanel);
  panel.getLayout().setPadding(0, 0, 20, 0);
  append(content);
  headerLabel.setWrapped(true);
  append(headerLabel);
  super.show();
 }

 /**
  * Clearing the loaded flag first means the game is treated as not loaded when the detail screen
  * opens.
  */
 public final void openDetail(GameInfo game) {
  game.setLoaded(false);
  GameDetailScreen detail = new GameDetailScreen(midlet, this, game);
  detail.show();
 }

 /**
  * With the loaded flag cleared, ProfileScreen.show() fetches the profile again instead of
  * building from the cached data.
  */
 public final void openProfile(UserProfile profile) {
  profile.setLoaded(false);
  ProfileScreen openProfile = new ProfileScreen(midlet, this, profile);
  openProfile.show();
 }

 /**
  * Static accessors let the listener classes read this screen's private state.
  */
 static boolean isCommentMode(FeedDetailScreen feeddetailscreen) {
  return feeddetailscreen.commentMode;
 }

 static Hashtable getItems(FeedDetailScreen feeddetailscreen) {
  return feeddetailscreen.itemsByKey;
 }

 static FeedItem getListData(FeedDetailScreen feeddetailscreen) {
  return feeddetailscreen.listData;
 }
}
