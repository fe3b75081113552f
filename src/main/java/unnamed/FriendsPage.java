/*
 * Shows the friends of a profile as rows in a scrolling panel, with a page bar. For the user's own
 * profile, refresh builds rows at once from the vector taken from the profile. For other profiles,
 * refresh starts a background thread that runs run. run fetches one page through FriendService,
 * rebuilds the rows with loadFriends and replaces the page bar when the total exceeds one page.
 * The PageBar calls setPage through PageListener, which stores the page and refreshes. openProfile
 * opens a ProfileScreen; for other users' friends it first fetches full profile details.
 */
package unnamed;

import com.taltavik.ibibogames.midlet.IbiboMidlet;

import java.util.Vector;

/** Friends page */
public final class FriendsPage extends BaseScreen implements PageListener, Runnable {
    /** Outer panel holding the friends list and the page bar */
    private Panel rootList;
    
    /** Profile whose friends are shown */
    private UserProfile user;
    
    /** Friends list */
    private Panel friendsList;
    
    /** Friends vector of the current user */
    private Vector friends;
    
    /** Total number of friends reported by the server */
    private int totalFriends;
    
    /** Current page number */
    private int page;
    
    /** Current session user */
    private User session;
    
    /** Page indicator */
    private PageBar pager;
    
    /** Whether the current screen is the your profile page, true if it is your profile page */
    private boolean ownProfile;
    
    /** Constructs this friends page object */
    public FriendsPage(IbiboMidlet midlet, BaseScreen parent, UserProfile user, boolean ownProfile) {
        super(midlet, parent, (byte) 0);
        this.page = 1;
        this.ownProfile = ownProfile;
        setScrollable(false);
        // The profile's recent visitors are the starting list. On the own profile nothing else is
        // ever fetched, and for other profiles run replaces the list.
        this.friends = user.getRecentVisitors();
        this.user = user;
        this.session=AppStore.loadUser();
        this.friendsList = new Panel(new Layout(2));
        this.rootList = new Panel(new Layout(2));
        // The inner rootList scrolls instead of the screen, so the page bar added to it later
        // scrolls together with the rows.
        rootList.setScrollable(true);
        addLogOutCommand();
        rootList.add(friendsList);
        add(rootList);
    }
    
    /** Refreshes the display */
    public final void refresh() {
        if ((ownProfile) == true) 
        {
            // Own profile: rows come synchronously from the vector already held, with no network
            // request.
            loadFriends();
            super.refresh();
        }
        else
        {
            // The fetch runs off the UI thread, and the loading screen stays up until run finishes
            // and refreshes.
            Thread thread = new Thread(this);
            thread.start();
            showLoadingScreen();
        }
    }
    
    /** Loads the friends */
    private void loadFriends() {
        if (friends != null) 
         {
            if (friendsList != null) 
                friendsList.removeAll();
            int count = friends.size();
            // Each FriendRow receives the row before it, the first row receiving null.
            FriendRow prevRow = null;
            for(int i = 0; i < count ; i++) 
             {
                UserProfile friend = (UserProfile)friends.elementAt(i);
                FriendRow row = new FriendRow(this, friend, prevRow);
                friendsList.add(row);
                prevRow = row;
            }
        }
         else 
          {
            // A null vector shows a headline message in place of rows.
            friendsList.removeAll();
            friendsList.add(new StyledLabel("There are no friends for this user", FontRegistry.getHeadlineFont()));
        }
    }
    
    /** Returns the sections where the friends page belongs to */
    protected final MenuSection currentSection() {
        if((ownProfile) == true)
            return MenuSections.profileSection;
        else
        return MenuSections.friendsSection;
    }
    
    /** Invoked when a page number in the page bar is clicked */
    public final void setPage(int page) {
        this.page = page;
        // On the own profile refresh does no fetching, so a page change just redraws the same
        // vector.
        refresh();
    }
    
    /** Background thread job for downloading friends from server asyncronously */
    public final void run() {
        // Pages count from 1: with a page size of 10, page 3 requests offset=20&limit=10.
        String query = "offset=" + (page - 1) * PageBar.pageSize +
        "&limit=" + PageBar.pageSize;
        // A new service on each run keeps its appending friends vector down to just this page.
        FriendService friendService=new FriendService();
        try {
            friends=friendService.fetchFriends(user, query);
            totalFriends=friendService.getTotalFriends(); 
        } catch (ConnectionError e) {
                // After a connection error the dialog appears following a short pause. friends
                // keeps its previous value, and the rows are still rebuilt below.
                refreshCurrent();
                try
                {
                   Thread.sleep(200);
                }
                catch(InterruptedException interrupted)
                {
                 interrupted.printStackTrace();
                }
                MessageDialog dialog = new MessageDialog(ConnectionError.describeError(e));
             dialog.show();
        }
        loadFriends();
        // The old bar is removed first, so that repeated runs don't stack several bars under the
        // rows.
        if (rootList != null & pager != null)
            rootList.remove(pager);
        // A bar appears only when the friends don't fit on one page. With a page size of 10, a
        // total of 25 gets a bar and a total of 10 does not.
        if (totalFriends > PageBar.pageSize) 
        {
            pager = new PageBar(this, totalFriends);
            rootList.add(pager);
            rootList.getStyle().setPadding(4);
        }
        refreshCurrent();
        super.refresh();
    }
    
    public final void openProfile(UserProfile profile) 
    {
         String authParams = "u=" + session.getUserId() + ";e=" + session.getEmail() + ";";
         if((ownProfile) == false)
         {
            if(profile.getId()!=null)
            {
               try
               {
                   ProfileService profileService = new ProfileService ();
                   // Other users' friends are refreshed from the server, opened expanded, and a
                   // connection error ends the method after the dialog.
                   UserProfile updated = profileService.fetchProfileInto("http://api.platform.example/api/profile/getUserProfileInfo/", authParams, profile);
                   updated.setExpanded(true);
                   new ProfileScreen(midlet, this, updated).refresh();
               }
               catch(ConnectionError e)
                 {
                     refreshCurrent();
                     try
                    {
                        Thread.sleep(200);
                    }
                    catch(InterruptedException interrupted)
                     {
                          interrupted.printStackTrace();
                     }
                     MessageDialog dialog = new MessageDialog(ConnectionError.describeError(e));
                     dialog.show();
                     return;
                  }
            }
            else
            {          
              MessageDialog dialog = new MessageDialog("Cannot open profile");
              dialog.show(getDisplay(), getMaxWidth());
            }
        }
        else
        {
              if(profile.getId()!= null)
              {
                  // On the own profile the data already held is opened unexpanded, with no
                  // request.
                  profile.setExpanded(false);
                  new ProfileScreen(midlet, this, profile).refresh();
              }
              else
              {
                  MessageDialog dialog = new MessageDialog("Cannot open Profile");
                  dialog.show(getDisplay(), getMaxWidth());
              }
        } 
    }
}
