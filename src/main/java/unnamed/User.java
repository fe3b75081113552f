/*
 * A list item for a user that keeps some values in its own fields and maps others onto inherited
 * slots: title holds the user id, url the first name, text the picture URL and icon the image. The
 * JSON constructor fills both kinds from short keys, and equality and the relation check compare
 * titles only.
 */
package unnamed;

import java.util.Vector;

public  class User extends ListItem {
    private String userId;
    private String fullName;
    private String gender;
    private String phoneNumber;
    private String userName;
    private String password;
    private String result;
    private String message;
    private String email;
    private Vector suggestions;
    /**
     * Package-visible so UserProfile can set it directly on visitor entries.
     */
    int index;
    /**
     * Stays 0 until setFriendsView sets it to 1 or 2.
     */
    private int friendType;

    public User() {
    }

    /**
     * Only titles are compared, so two users with the same id are equal whatever else differs; the
     * argument must be a User or the cast throws ClassCastException.
     */
    public boolean equals(Object user) {
        return this.getTitle().equals(((User)user).getTitle());
    }

    /**
     * All reads share one try, so if any read throws JsonException the later fields keep their
     * defaults and the stack trace is printed instead of construction failing.
     */
    public  User(JsonObject json) {
        try {
          result = json.getString("result");
          this.setUrl(json.getString("n"));
          fullName = json.getString("fn");
          json.getString("em");
          email = json.getString("e");
          userName = json.getString("mu");
          message = json.getString("message");
          this.setTitle(json.getString("smimid"));
          userId = json.getString("u");
          // On a new object suggestions is still null here, so this creates an empty vector before
          // the array is read.
          if (suggestions == null) {
              suggestions = new Vector();
          }
          // Without a suggestions array the vector stays empty; otherwise each entry is added as a
          // string in array order.
          JsonArray jarrSuggestions = json.getArray("suggestions");
          if(jarrSuggestions != null) {
              for(int index=0; index < jarrSuggestions.size(); index++) {
                  suggestions.addElement(jarrSuggestions.getString(index));
              }
          }
        } catch (JsonException je) {
            je.printStackTrace();
        }
    }

    public final String getUserId() {
        return userId;
    }

    public final void setUserId(String userId) {
        this.userId = userId;
    }

   public final String getFullName() {
      return fullName;
    }

    public final void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public final String getGender() {
        return gender;
    }

    public final void setGender(String gender) {
        this.gender = gender;
    }

    public final String getPhoneNumber() {
        return phoneNumber;
    }

    public final void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public final String getUserName() {
        return userName;
    }

    public final void setUserName(String userName) {
        this.userName = userName;
    }

    public final String getPassword() {
        return password;
    }

    public final void setPassword(String password) {
        this.password = password;
    }

    public final String getResult() {
        return result;
    }

    public final String getEmail() {
        return email;
    }

    public final void setEmail(String email) {
        this.email = email;
    }

    public final Vector getSuggestions() {
        return suggestions;
    }

    public final String getMessage() {
        return message;
    }

    /**
     * Uid, profile url and title are one value; name and first name share the url slot, and
     * picture, photo, image and avatar url share the text slot.
     */
    public final String getUid() {
        return getTitle();
    }

    public final void setUid(String uid) {
        setTitle(uid);
    }

    public final String getFirstName() {
        return getUrl();
    }

    public final void setFirstName(String firstName) {
        setUrl(firstName);
    }

    public final String getName() {
        return getUrl();
    }

    public final void setName(String name) {
        setUrl(name);
    }

    public final String getLastName() {
        return fullName;
    }

    public final void setLastName(String lastName) {
        fullName = lastName;
    }

    public final void setPictureUrl(String url) {
        setText(url);
    }

    public final void setPhotoUrl(String url) {
        setText(url);
    }

    public final String getImageUrl() {
        return getText();
    }

    public final String getAvatarUrl() {
        return getText();
    }

    /** A profile is opened through its user id. */
    public final String getProfileUrl() {
        return getTitle();
    }

    public final Image getImage() {
        return getIcon();
    }

    public final Image getAvatarName() {
        return getIcon();
    }

    /** 0 for the stored user's own profile, 1 for anyone else's. */
    public final int getRelation() {
        // Uses equals, so a stored user with the same title counts as this user's own profile.
        return equals(AppStore.loadUser()) ? 0 : 1;
    }

    public final int getRelationType() {
        return getRelation();
    }

    /** 1 when opened from the friends tab, 2 from the suggested friends tab. */
    public final int getFriendType() {
        return friendType;
    }

    public final void setFriendsView(boolean friendsView) {
        // True gives 1 (friends tab) and false gives 2.
        friendType = friendsView ? 1 : 2;
    }

    /** An expanded profile has its details fetched already. */
    public final void setExpanded(boolean expanded) {
        setLoaded(expanded);
    }

    public final void setLoadLevel(int level) {
        // Any positive level marks the item loaded, while 0 or a negative level clears it; level
        // 2, for example, gives loaded.
        setLoaded(level > 0);
    }

    public final int getIndex() {
        return index;
    }

    public final void setIndex(int index) {
        this.index = index;
    }
}
