/*
 * Sends registration and login requests to the mobile app API as GET URLs and turns the JSON reply
 * into a User. Both methods write their URL into the shared url field, replacing it on each call.
 * Both return null when the reply can't be parsed as a JSON object.
 */
package unnamed;

/** Registers and logs in user accounts */
public final class AccountService {
    /** Constructs AccountService object */
    public AccountService() {
    }
    
    /** URLs for registration and login */
    private String url;
    
    public final User register(User user) {
        // The last name comes encoded (RegisterScreen.encodeSpaces); the other values are encoded here.
        url = "http://m.social.example/mobile/appapi/register?appusr=jsns&fname=" + GamesScreen.urlEncode(user.getFirstName()) +
        "&lname=" + user.getFullName() + "&username=" + GamesScreen.urlEncode(user.getUserName()) +
        "&password=" + GamesScreen.urlEncode(user.getPassword()) + "&repassword=" + GamesScreen.urlEncode(user.getPassword()) + "&gender=" +
        user.getGender() + "&mobile=" + GamesScreen.urlEncode(user.getPhoneNumber()) +
        "&email=" + GamesScreen.urlEncode(user.getEmail());
        // The second argument is empty here, while the platform services pass the session's
        // "u=...;e=...;" string.
        String json = HttpFetcher.fetchJson(url, "");
        try {
            JsonObject object = new JsonObject(json);
            return new User (object);
        } catch (JsonException e) {
         e.printStackTrace();
        }
        // Reached only after a parse failure: the stack trace is printed and the caller gets null.
        return null;
    }
    
    public final User login(User user) {
        url = "http://m.social.example/mobile/appapi/login?appusr=jsns&username=" +
        GamesScreen.urlEncode(user.getUserName()) + "&password=" + GamesScreen.urlEncode(user.getPassword());
        String json = HttpFetcher.fetchJson(url, "");
        try {
            JsonObject object = new JsonObject(json);
            return new User(object);
        } catch(JsonException e) {
        }
        // Unlike register, a parse failure is dropped silently before null is returned.
        return null;
    }
}
