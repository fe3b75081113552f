/*
 * Parses a profile JSON object into User slots, its own fields and nested lists. Recent visitors
 * become light UserProfile entries built from a few keys, recent and loved games become GameInfo
 * items, friends are parsed recursively with the full constructor, and feeds and here_for entries
 * become strings decoded from their bytes. In the JSON constructor each list stays null when its
 * array is absent. updateFrom later refreshes a subset on an existing object.
 */
package unnamed;

import java.util.Vector;

public final class UserProfile extends User {
    
    
    /**
     * Null until a JSON object with recent_visitors is parsed; later updateFrom calls leave it as
     * it is.
     */
    private Vector recentVisitors;
   
    private Vector recentGames;
   
    private Vector lovedGames;
   
    private Vector friends;
   
    /**
     * Sized to the JSON array, with one string per entry in order.
     */
    private String[] feeds;
    
    private String[] hereFor;
    
    private String status;
    private String location;
    private String totalFriendsCount;
    /**
     * Read as an int from friendship_status; getFriendshipStatus and getFriendStatus both return
     * it.
     */
    private int friendshipStatus;

    public UserProfile() {
        
    }

    public UserProfile(JsonObject json) {
        // The default avatar shows until the picture is loaded.
        setIcon(AppStore.getAvatar());
        // Values sit in inherited slots: first name in url, last name in fullName and picture in
        // text.
        setUrl(json.getString("first_name"));
        setFullName(json.getString("last_name"));
        // The user id goes into the title, which User.equals and getRelation compare.
        setTitle(json.getString("user_id"));
        setGender(json.getString("gender"));
        json.getInt("icoins");
        
        location = json.getString("location");
        totalFriendsCount = json.getString("total_friends_count");
        // The picture URL takes the text slot, which getImageUrl and getAvatarUrl read back.
        setText(json.getString("profile_pic"));
        friendshipStatus = json.getInt("friendship_status");
        status=json.getString("status");
        
        JsonArray jarrFriVisitors = json.getArray("recent_visitors");            
        if(jarrFriVisitors != null) {
            recentVisitors = new Vector();             
            for(int index=0; index < jarrFriVisitors.size(); index++) {
                JsonObject json1 = jarrFriVisitors.getObject(index);
                // Visitors use the no-argument constructor, so their own nested arrays are not
                // parsed, and their id comes from the key uId rather than user_id.
                UserProfile item = new UserProfile();
                item.setTitle(json1.getString("uId"));
                item.setUrl(json1.getString("first_name"));
                item.setFullName(json1.getString("last_name"));
                item.setText(json1.getString("profile_pic"));
                // friendshipStatus is private, but it is reachable here because item is of this
                // same class.
                item.friendshipStatus = json1.getInt("friendship_status");                
                item.setIcon(AppStore.getAvatar());
                // index is package-visible in User, so each visitor gets 1 directly.
                item.index = 1;
                recentVisitors.addElement(item);
             }                
        }
        
        
        JsonArray jarrRecentGames = json.getArray("recent_games");            
        if(jarrRecentGames != null) {
            recentGames = new Vector();             
            for(int index=0; index < jarrRecentGames.size(); index++) {
                JsonObject json1 = jarrRecentGames.getObject(index);
                // A game keeps its id in the title, its name in the url slot and its icon in the
                // text slot.
                ListItem item = new GameInfo();
                item.setTitle(json1.getString("game_id"));
                item.setUrl(json1.getString("name"));
                item.setText(json1.getString("icon"));
                recentGames.addElement(item);
             }                
        }
               
        json.getInt("loved_count");
        // Loved games are built the same way as recent games.
        JsonArray jarrLovedGames = json.getArray("loved_games");            
        if(jarrLovedGames != null) {
            lovedGames = new Vector();             
            for(int index=0; index < jarrLovedGames.size(); index++) {
                JsonObject json1 = jarrLovedGames.getObject(index);
                ListItem item = new GameInfo();
                item.setTitle(json1.getString("game_id"));
                item.setUrl(json1.getString("name"));
                item.setText(json1.getString("icon"));
                lovedGames.addElement(item);
             }                
        }
        
        JsonArray jarrFriends = json.getArray("friends");            
        if(jarrFriends != null) {
            friends = new Vector();             
            for(int index=0; index < jarrFriends.size(); index++) {
                // Each friend goes through this same constructor, so a friend's own friends and
                // lists are parsed too, as deep as the JSON nests.
                friends.addElement(new UserProfile(jarrFriends.getObject(index)));
             }                
        }

        JsonArray jarrFeeds = json.getArray("feeds");            
        if(jarrFeeds != null) {
            feeds = new String[jarrFeeds.size()];             
            for(int index=0; index < jarrFeeds.size(); index++) {
                // new String(byte[]) decodes with the platform default charset.
                feeds[index] = new String(jarrFeeds.getBytes(index));                
             }                
        }
                   
        // Each section object is optional; a missing one skips its whole block.
        JsonObject subJson = json.getObject("profile_info");           
        if (subJson !=null){            
            subJson.getString("aboutMe");          
            // here_for entries are decoded the same way as feeds, into a fresh array sized to the
            // JSON array.
            JsonArray jarrhereFor = subJson.getArray("here_for");            
            if(jarrhereFor != null) {
                hereFor = new String[jarrhereFor.size()];             
                for(int index=0; index < jarrhereFor.size(); index++) {
                    hereFor[index] = new String(jarrhereFor.getBytes(index));                
                }                
            }   
          
            subJson.getInt("relationStatus");          
            subJson.getString("languagesISpeak");          
            subJson.getString("webpage");          
            subJson.getString("hometown");          
        }
        
         subJson = json.getObject("interests");        	
         if (subJson !=null){    

        	 subJson.getString("favMusic");        	
        	 subJson.getString("favMovies");        	
        	 subJson.getString("favSport");        	
        	 subJson.getString("favTv");        	
        	 subJson.getString("shows");        	
        	 subJson.getString("favBooks");        	
        	 subJson.getString("passions");        	
        	 subJson.getString("favHobbies");        	
        	 subJson.getString("favCusines");        	
        	 subJson.getString("myTalent");        	
        }
    
         subJson = json.getObject("contact_info");       	
         if (subJson !=null){            

        	 subJson.getString("postalAdd");        	
        	 subJson.getString("pincode");        	
        	 // The phone number is set only when contact_info is present; ProfileView shows it
        	 // below the name.
        	 setPhoneNumber(subJson.getString("mobileNum"));      	
         }
    
         subJson = json.getObject("work");        	
         if (subJson !=null){            
        	 subJson.getString("designation");        	
        	 subJson.getInt("workedFrom");        	
        	 subJson.getInt("workedTo");        	
        	 subJson.getString("company");
         }

         subJson = json.getObject("education");      	
         if (subJson !=null){         
        	 subJson.getString("univName");        	
        	 subJson.getString("univType");        	
        	 subJson.getInt("attendedFrom");       	
        	 subJson.getInt("attendedTo");     	
        	 subJson.getString("degree");   
        	 
         }
    }

    public final Vector getRecentVisitors() {
        return recentVisitors;
    }

    public final Vector getRecentGames() {
        return recentGames;
    }

    public final String getStatus() {
        return status;
    }

    public final String getLocation() {
        return location;
    }

    public final int getFriendshipStatus() {
        return friendshipStatus;
    }

    public final int getFriendStatus() {
        return friendshipStatus;
    }

    public final String getTotalFriendsCount() {
        return totalFriendsCount;
    }

    /**
     * Refreshes the flat fields and recent games only. Visitors, loved games, friends, feeds,
     * hereFor, gender and phone number keep their earlier values.
     */
    public final void updateFrom(JsonObject json) {
        // The icon is reset to the default avatar, so a picture already set on this profile is
        // replaced.
        setIcon(AppStore.getAvatar());
        setUrl(json.getString("first_name"));
        setFullName(json.getString("last_name"));
        // The title is overwritten, so equality and getRelation follow the new user_id.
        setTitle(json.getString("user_id"));        
        location = json.getString("location");
        setText(json.getString("profile_pic"));
        totalFriendsCount = json.getString("total_friends_count");
        status=json.getString("status");
        friendshipStatus = json.getInt("friendship_status");
        JsonArray jarrRecentGames = json.getArray("recent_games");            
        // Without recent_games the old list is kept; with it, a new vector replaces the old one
        // instead of appending to it.
        if(jarrRecentGames != null) {
            recentGames = new Vector();             
            for(int index=0; index < jarrRecentGames.size(); index++) {
                JsonObject json1 = jarrRecentGames.getObject(index);
                ListItem item = new GameInfo();
                item.setTitle(json1.getString("game_id"));
                item.setUrl(json1.getString("name"));
                item.setText(json1.getString("icon"));
                recentGames.addElement(item);
             }               
        }
    }
}
