package unnamed;

import java.util.Vector;

/** Service for reading notifications */
public final class NotificationService {
    /** Notification vector that has notifications */
    private Vector notifications;
    
    /** Constructs NotificationService object */
    public NotificationService() {
        notifications = new Vector();
    }
    
    /** Fetches the notifications of the session user from url with params appended
     * (offset and limit). At most 20 notifications are read. Returns the vector of
     * notification objects, or null if the response has no notifications array.
     */
    public final Vector fetchNotifications(String url, String params) {
        User user = AppStore.loadUser();
        String authParams = "u=" + user.getUserId() + ";e=" + user.getEmail() + ";";
         url=url+params;
        String json = HttpFetcher.fetchJson(url, authParams);
        try {
            JsonObject object = new JsonObject(json);
            JsonArray notificationArray=object.getArray("notifications");
            if(notificationArray!=null){
                int count = notificationArray.length() > 20 ? 20 : notificationArray.length();
                System.out.println("Hi");
                for(int i=0;i<count;i++){
                    JsonObject notificationObj = notificationArray.getObject(i);
                    Notification notification = new Notification(notificationObj);
                    notifications.addElement(notification);
                    }
                return notifications;
            }else{
                return null;
            }    
        } catch(JsonException e) {
          e.printStackTrace();
          return null;
        }
    }
    /** Accepting a friend request
     * Call : Pass the UserProfile object of the user who has sent a request
     * The status is read from the result in the json response
     */
    public static String acceptRequest(UserProfile profile)
    {
         User session=AppStore.loadUser();
         String accept_url="http://api.platform.example/api/profile/acceptFR";
         String authParams="u="+session.getUserId()+";e="+session.getEmail()+";";  
         String params="uid="+profile.getId();
         String json = HttpFetcher.fetchJsonForPlatform(accept_url, authParams,params);
         System.out.println("Response="+json);
         String acceptRequest="Could not add the request";
        try
        {
         JsonObject accept_json=new JsonObject(json);
         String result=accept_json.getString("result");
         if(result.equals("1"))
         {
            acceptRequest="Friend Added";
         }
         else
         {
             acceptRequest="Could not add the request";
         }
        }
        catch(JsonException e)
         {
             e.printStackTrace();
         } 
        return acceptRequest;
    }
}
