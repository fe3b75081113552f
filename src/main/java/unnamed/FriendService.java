/*
 * Reads friend lists and suggestions, sends friend requests and sends SMS invites through the
 * platform API. Each request authenticates with a "u=<userId>;e=<email>;" string built from the
 * user that AppStore.loadUser returns. fetchFriends is the only instance method and keeps state
 * between calls: its friends vector is created once and appended to, and totalFriends holds the
 * last count read. Because getTotalFriends returns that stored count, it gives a useful value only
 * after fetchFriends. The static methods return status strings or vectors, or null when parsing
 * fails.
 */
package unnamed;

import java.util.Vector;

public final class FriendService {
     
     //url string
     private String url;
     
     //Friends vector
     private Vector friends;
     
     //Total Friends;
     private int totalFriends;
    /** Fetches one page of the friends list of the given user.
     * params holds the paging query; the request is authenticated
     * with the session user.
     */
    public Vector fetchFriends(User user,String params) 
    {
      // params is appended as-is after the fixed query, so the caller supplies the paging, such as
      // "offset=..&limit=..".
      url="http://api.platform.example/api/profile/getFriendsList?platform=j2me&uid="+user.getId()+"&filter=1&"+params;
      User session=AppStore.loadUser();
      String authParams="u="+session.getUserId()+";e="+session.getEmail()+";";  
      String json = HttpFetcher.fetchJson(url, authParams);
      try {
            JsonObject object = new JsonObject(json);
            JsonObject frndObject=object.getObject("friends");
            try
            {
                // The total arrives as a string. A non-numeric value is logged, and totalFriends
                // keeps its previous value, which is 0 on a new service.
                String count=frndObject.getString("total_friends_count");
                if(count != null)
                totalFriends=Integer.parseInt(count);
            }
            catch(NumberFormatException n)
             {
                 System.out.println("Error number format exception");
             }
            // Rows are appended to the same vector, which is never cleared, so a second call on
            // one service returns the earlier friends plus the new page.
            JsonArray frndArray=frndObject.getArray("ibibo_friends");
            if (frndArray != null && frndArray.length() > 0) 
            {
                if (friends == null)
                     friends = new Vector();
                for (int i = 0; i < frndArray.length(); i++) 
                {
                    JsonObject friend = frndArray.getObject(i);
                    UserProfile user_profile=new UserProfile(friend);
                    // Every profile is tagged 1 when the owner's index is 0, and 2 otherwise.
                    if(user.getIndex()==0) 
                      user_profile.setIndex(1);
                    else
                        user_profile.setIndex(2);
                    
                    friends.addElement(user_profile);
                }
            }
        }
        catch (JsonException e) {
          System.out.println("Error parsing JSON:"+e.getMessage());
        }
        // Null when no friends were ever added: the array was missing or empty on the first call,
        // or parsing failed.
        return friends;
    }
    /**
     * Sends a friend request to the user of the given profile
     * on behalf of the session user.
     */
    public static  String addFriend(UserProfile profile) 
    {
    String params=null;
     params="frndUId="+profile.getId();
     User session=AppStore.loadUser();
     String authParams="u="+session.getUserId()+";e="+session.getEmail()+";";  
     String url="http://api.platform.example/api/profile/addFriendAPI";
     // The friend id travels in the separate params argument rather than in the URL.
     String json = HttpFetcher.fetchJsonForPlatform(url, authParams,params);
     try {
            JsonObject object = new JsonObject(json);
            String result=object.getString("result");
            // Only the exact result string "sucess" returns "Request Send"; any other value
            // returns "Sending Failed".
            if(!result.equals("sucess"))
            {
              return "Sending Failed";
            }
            else
            {
              return "Request Send";
            }
     }
     catch(JsonException e)
     {
      System.out.println("Error message:"+e.getMessage());
      // A parse failure returns null instead of a status string, so callers must handle null.
      return null;
     }
   }
    /**
     * Fetches friend suggestions for the session user.
     * params is appended to the request URL,
     * e.g. case=4&start=0&limit=6&location=&education=&year=&only_disp_results=all&only_ibibo=true
     */
    public static Vector fetchSuggestions(String params)
    {
        User session=AppStore.loadUser();
        String url="http://api.platform.example/api/profile/getFriendsSuggestions?platform=j2me&"+params;
        String authParams="u="+session.getUserId()+";e="+session.getEmail()+";";  
        String json = HttpFetcher.fetchJson(url, authParams);
        try {
            JsonObject object = new JsonObject(json);
            Vector resultVector=null;
            JsonArray suggestionArray=object.getArray("suggestions");
            if(suggestionArray!=null)
            {
                resultVector=new Vector();
                // Each suggestion fills a new UserProfile field by field, takes the shared
                // AppStore avatar as its icon and gets index 2.
                for(int i=0;i<suggestionArray.length();i++)
                {
                    JsonObject suggestion=suggestionArray.getObject(i);
                    UserProfile profile=new UserProfile();
                    profile.setUid(suggestion.getString("uid"));
                    profile.setName(suggestion.getString("first_name"));
                    profile.setLastName(suggestion.getString("last_name"));
                    profile.setPhotoUrl(suggestion.getString("profile_pic"));
                    suggestion.getInt("mutual_friends_count");
                    profile.setIcon(AppStore.getAvatar());
                    profile.setIndex(2);
                    resultVector.addElement(profile);
               }
            return resultVector;
          }
           else
            {
               // A missing array and a parse failure both return null, while an empty array gives
               // an empty vector.
               return null;
            }
        }
        catch(JsonException s)
        {
        System.out.println("Error msg:"+s.getMessage());
        }
        return null;
    }
    
    /** Sends an SMS invite to the given recipient */
   public static String sendInvite(String toId)
    {
        User session=AppStore.loadUser();
        String authParams="u="+session.getUserId()+";e="+session.getEmail()+";";
        // Only toId is URL-encoded; the session id and email are inserted unchanged.
        String url = "http://sms.social.example/freesms/andr_sms.php?appusr=jsns&uid="+
        session.getId()+"&e="+session.getEmail()+"&send_sms=true&msg=JoinNow&to=" + GamesScreen.urlEncode(toId);
        String json=HttpFetcher.fetchJson(url,authParams);
        try
        {
            JsonObject response = new JsonObject(json);
            String result = response.getString("result");
            String message=response.getString("data");
            // Both "success" and "fail" return the server's data text. Any other result returns
            // "Sending Failed", and a parse failure falls through to "Cannot connect to server".
            if(result.equals("success"))
                return message;
            else if(result.equals("fail"))
                return message;
            else
                return "Sending Failed";
        }
        catch(JsonException e)
        {
            System.out.println(e.getMessage());
        }
        return "Cannot connect to server";
    }
   
   /**
    * The count from the last fetchFriends call on this instance, or 0 before any call.
    */
   public int getTotalFriends()
   {
         return totalFriends;
   }
   
}
