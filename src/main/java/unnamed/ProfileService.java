/*
 * Reads profile JSON from the platform API and posts status changes. fetchProfile builds a new
 * UserProfile from a full URL. fetchProfileInto builds its URL from a base, the profile id and
 * "/j2me", then updates the given profile in place. changeStatus posts params and reports success.
 * All three print JSON parse errors and return null or false.
 */
package unnamed;

/** A service for user profile */
public final class ProfileService {
    /** Constructs this ProfileService object */
    public ProfileService() {
    }
    
    /** Fetches the profile of a user from the given URL */
    public static UserProfile fetchProfile(String url, String authParams) {
        String json = HttpFetcher.fetchJson(url, authParams);
        UserProfile result = null;
        try {
            JsonObject object = new JsonObject(json);
            result = new UserProfile(object);
        } catch (JsonException e) {
         e.printStackTrace();
        }
        return result;
    }
    
      /** Fetches the profile details of the given user and updates it in place */
    public static UserProfile fetchProfileInto(String url, String authParams,UserProfile profile) {
        // The base URL must end with a slash. For example, ".../getUserProfileInfo/" with id 42
        // gives ".../getUserProfileInfo/42/j2me".
        String server_Url = url + profile.getId() + "/j2me";
        String json=HttpFetcher.fetchJson(server_Url, authParams);
        try {
            JsonObject object = new JsonObject(json);
            profile.updateFrom(object);
            // The same object that was passed in is returned; null means parsing failed, and the
            // profile is left as it was.
            return profile;
        } catch(JsonException e) {
            System.out.println("Error in parsing JSON:"+e.getMessage());
         }
        return null;
    }
    
    public static boolean changeStatus(String authParams,String params)
    {
        String url="http://api.platform.example/api/profile/changeStatusMsg";
        String json=HttpFetcher.fetchJsonForPlatform(url,authParams,params);
        try
        {
            JsonObject result=new JsonObject (json);
            String res=result.getString("result");
            // Only the exact result "success" counts as true; every other value and every parse
            // failure gives false.
            if(res.equals("success"))
            {
                return true;
            }
            else
            {
                return false;
            }
        }
         catch (JsonException e)
          {
          e.printStackTrace();
         }
        return false;
    }
}
