package unnamed;

/** A notification count task */
public final class NotificationCountTask implements Runnable {
    
    /** Authentication parameters */
    private String authParams;
    
    /** User object loaded from the application storage */
    private User user;
    
    /** Notification count */
    private int count;
    
    /** True if task is done */
    private boolean done = false;
    
    /** Fetches notification count */
    public final void run() {
        this.user = AppStore.loadUser();
        this.authParams = "u=" + user.getUserId() + ";e=" + user.getEmail() + ";";
        try {
         String url ="http://api.platform.example/api/games?method=getNotification.Count";
            String json = HttpFetcher.fetchJsonLimited(url, authParams, 40000);
            JsonObject response = new JsonObject(json);
            count = response.getInt("count");
            done = true;
            showCount();
        } catch (JsonException je) {
         je.printStackTrace();
        } catch (ConnectionError ce) {
         ce.printStackTrace();
        }
    }
    
    /** Updates the notification to the current display */
    private void showCount() {
        Screen current = AppManager.getInstance().getCurrent();
if (current instanceof BaseScreen) 
{
            ((BaseScreen)current).setNotificationCount(count);
        }
    }
    
    /** Returns notification count */
    public final int getCount() {
        return count;
    }
    
    /** Returns true if the given task is done */
    public final boolean isDone() {
        return done;
    }
    
    /** Resets the notification count */
    public final void reset() {
        count = 0;
        done = false;
    }
}
