package unnamed;

import java.util.Vector;

/** Get the json feed from the server, parse it and return a vector of feed items */
public final class FeedService {
   /**User object loaded from the application storage */
    private User user;
    
    /**Authentication parameters */
    private String authParams;
    
    /** Constructs this object */
    public FeedService() {
        this.user = AppStore.loadUser();
        this.authParams = "u=" + user.getUserId() + ";e=" + user.getEmail() + ";";
    }
    
    /** Returns vector of feed items */
    public final Vector fetchFeed() {
        String url = "http://api.platform.example/api/profile/getSelfFeedDetails?platform=j2me";
        String json = HttpFetcher.fetchJson(url, authParams);
        JsonArray feedArray = null;
        Vector feeds = null;
        try {
            feedArray = new JsonArray(json);
            feeds = new Vector();
           int count = feedArray.length() > 10 ? 10 : feedArray.length();
            for (int i = 0; i < count; i++) 
            {
               JsonObject feed = feedArray.getObject(i);
                FeedItem item = new FeedItem(feed);
                feeds.addElement(item);
            }
        } 
         catch (JsonException e) 
         {
            System.out.println("Error JSON:"+e.getMessage());
        }
        return feeds;
    }
}
