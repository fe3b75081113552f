package unnamed;

/** Registers and logs in user accounts */
public final class AccountService {
    /** Constructs AccountService object */
    public AccountService() {
    }
    
    /** URLs for registration and login */
    private String url;
    
    public final User register(User user) {
        url = "http://m.social.example/mobile/appapi/register?appusr=jsns&fname=" + user.getFirstName() +
        "&lname=" + user.getFullName() + "&username=" + user.getMutualFriends() +
        "&password=" + user.getTitle2() + "&repassword=" + user.getTitle2() + "&gender=" +
        user.getContactNumber() + "&mobile=" + user.getDescription();
        String json = HttpFetcher.fetchJson(url, "");
        try {
            JsonObject object = new JsonObject(json);
            return new User (object);
        } catch (JsonException e) {
         e.printStackTrace();
        }
        return null;
    }
    
    public final User login(User user) {
        url = "http://m.social.example/mobile/appapi/login?appusr=jsns&username=" +
        user.getMutualFriends() + "&password=" + user.getTitle2();
        String json = HttpFetcher.fetchJson(url, "");
        try {
            JsonObject object = new JsonObject(json);
            return new User(object);
        } catch(JsonException e) {
        }
        return null;
    }
}
