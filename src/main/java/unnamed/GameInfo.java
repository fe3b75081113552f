/*
 * Holds one game as parsed from the service's JSON, and fetches game lists, single-game details
 * and the love action over HTTP. The inherited ListItem slots carry core data: title holds the
 * game id, url holds the name and text holds the icon URL, which getName and getIconUrl read back.
 * fetchGames and fetchDetails send their parameter string through HttpFetcher.fetchJson and build
 * instances with the private JSON constructor; fetchDetails and loveGame key their requests on the
 * title.
 */
package unnamed;

import java.util.Vector;

/** This class is used for both detail screen of game and, compact form of game information. */
public final class GameInfo extends ListItem {
	/**
	 * Set only from a "developer" JSON object, with its "name" as the user name and its "url" as
	 * the picture URL; null when that object is absent.
	 */
	private User developer;
	private Image promoIcon;
	private String description;
	private String promoImage;
	private String downloadUrl;
	private int userCount;
	private int friendsCount;
	/**
	 * Vector of User built from "recent_users"; stays null when the key is missing, so callers of
	 * getRecentUsers must allow for null.
	 */
	private Vector recentUsers;
	private boolean downloadable;

	public final String getDescription() {
		return description;
	}

	public final String getPromoImage() {
		return promoImage;
	}

	/** Returns second icon for this game. */
	public final Image getPromoIcon() {
		return promoIcon;
	}

	public final void setPromoIcon(Image color) {
		promoIcon = color;
	}

	/** Returns download url of this game. */
	public final String getDownloadUrl() {
		return downloadUrl;
	}

	/** Returns total number of users who are playing this game. */
	public final int getUserCount() {
		return userCount;
	}

	/**
	 * Returns number of friends of the logged in user who are playing this
	 * game.
	 */
	public final int getFriendsCount() {
		return friendsCount;
	}

	/**
	 * Returns the recent users of this game. Objects returned by
	 * this method are of type {@link User}.
	 */
	public final Vector getRecentUsers() {
		return recentUsers;
	}

	/** Returns developer of this game. */
	public final User getDeveloper() {
		return developer;
	}

	/**
	 * The name lives in the inherited url slot, filled from the JSON "name" key.
	 */
	public final String getName() {
		return getUrl();
	}

	/**
	 * The icon URL lives in the inherited text slot, filled from the JSON "icon" key.
	 */
	public final String getIconUrl() {
		return getText();
	}

	public final boolean isDownloadable() {
		return downloadable;
	}

	/**
	 * Fetches and returns list of games from given url with given parameters.
	 */
	public static final Vector fetchGames(String url, String params) {
		Vector games = new Vector();
		String response = HttpFetcher.fetchJson(url, params);
		try {
			// Returns the list only when "result" equals "sucess"; any other result value or a
			// JSON parse failure yields null rather than an empty Vector, so callers must check
			// for null.
			JsonObject gameObj = new JsonObject(response);
			String result = gameObj.getString("result");
			if (result.equals("sucess")) {
				JsonArray gameJsonGames = gameObj.optJsonArray("games");
				int len = gameJsonGames.length();
				if (len > 20) { // shows max 20 games to user
					len = 20;
				}
				// Elements keep the reply's order, so a reply with 35 games gives a Vector holding
				// entries 0 to 19.
				for (int i = 0; i < len; i++) {
					JsonObject gameJsonGame = gameJsonGames.getJsonObject(i);
					games.addElement(new GameInfo(gameJsonGame));
				}
				return games;
			}
			return null;
		} catch (JsonException e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * Bare instance with every field unset; the JSON constructor uses it for related-game entries,
	 * filling only title, url and text.
	 */
	public GameInfo() {
	}

	private GameInfo(JsonObject jsonObj) {
		// "id" goes to title, "name" to url and "icon" to text; the title later serves as game_id
		// in fetchDetails and loveGame.
		setTitle(jsonObj.optString("id"));
		setUrl(jsonObj.optString("name"));
		this.description = jsonObj.optString("desc");
		jsonObj.optString("platform_id");
		setText(jsonObj.optString("icon"));
		this.promoImage = jsonObj.optString("promo_image");
		this.downloadUrl = jsonObj.optString("download_url");
		jsonObj.optString("platform_specific_info");
		this.userCount = jsonObj.optInt("user_count");
		this.friendsCount = jsonObj.optInt("friends_count");
		JsonArray recentUsers = jsonObj.optJsonArray("recent_users");
		if (recentUsers != null) {
			Vector recentusers = new Vector();
			for (int i = 0; i < recentUsers.length(); i++) {
				// Each recent user keeps its id, first name and picture URL, with "last_name"
				// stored through setFullName.
				User user = new User();
				JsonObject recentUser = recentUsers.optJsonObject(i);
				user.setUserId(recentUser.optString("user_id"));
				user.setFirstName(recentUser.optString("first_name"));
				user.setFullName(recentUser.optString("last_name"));
				user.setPictureUrl(recentUser.optString("profile_pic"));
				recentUser.optBoolean("is_friend");
				jsonObj.optString("timestamp");
				recentusers.addElement(user);
			}
			this.recentUsers = recentusers;
		}
		jsonObj.optInt("love_count");
		this.downloadable = jsonObj.optBoolean("is_downloadable");
		JsonArray lovedBy = jsonObj.optJsonArray("loved_by");
		if (lovedBy != null) {
			Vector lovedusers = new Vector();
			for (int i = 0; i < lovedBy.length(); i++) {
				User user2 = new User();
				JsonObject lovedByFriend = lovedBy.optJsonObject(i);
				user2.setUserId(lovedByFriend.optString("user_id"));
				user2.setFirstName(lovedByFriend.optString("first_name"));
				user2.setFullName(lovedByFriend.optString("last_name"));
				user2.setPictureUrl(lovedByFriend.optString("profile_pic"));
				lovedByFriend.optBoolean("is_friend");
				jsonObj.optString("timestamp");
				lovedusers.addElement(user2);
			}
		}
		jsonObj.optString("cost");
		JsonObject developerJson = jsonObj.optJsonObject("developer");
		if (developerJson != null) {
			User user3 = new User();
			user3.setUserName(developerJson.optString("name"));
			user3.setPictureUrl(developerJson.optString("url"));
			this.developer = user3;
		}
		jsonObj.optBoolean("has_loved");
		JsonArray screenshotArray = jsonObj.optJsonArray("screenshots");
		if (screenshotArray != null) {
			Vector screenshots = new Vector();
			for (int i = 0; i < screenshotArray.length(); i++) {
				screenshots.addElement(screenshotArray.opt(i));
			}
		}
		JsonArray jsonGames = jsonObj.optJsonArray("related_games");
		if (jsonGames != null) {
			Vector games = new Vector();
			for (int i = 0; i < jsonGames.length(); i++) {
				JsonObject jsonGame = jsonGames.optJsonObject(i);
				ListItem game = new GameInfo();
				game.setTitle(jsonGame.optString("id"));
				game.setUrl(jsonGame.optString("name"));
				game.setText(jsonGame.optString("icon"));
				games.addElement(game);
			}
		}
		JsonArray jsonPlatforms = jsonObj.optJsonArray("other_supported_platform");
		if (jsonPlatforms != null) {
			Vector platforms = new Vector();
			for (int i = 0; i < jsonPlatforms.length(); i++) {
				JsonObject jsonPlatform = jsonPlatforms.optJsonObject(i);
				StringTriple platform = new StringTriple(jsonPlatform.optString("platform_id"),
								jsonPlatform.optString("name"),
								jsonPlatform.optString("link"));
				platforms.addElement(platform);
			}
		}
	}

	/**
	 * Returns detailed information about the game whose id field(title) is
	 * same as the given game.
	 */
	public static GameInfo fetchDetails(GameInfo game, String loginInfo) {
		// The request is keyed on the title slot, which holds the game id.
		String url = new StringBuffer("http://service.example/api/games?method=game.details&platform=j2me&game_id=").append(game.getTitle()).toString();
		// loginInfo is the "u=...;e=...;" string built by callers such as GameDetailsTask.
		String response = HttpFetcher.fetchJson(url, loginInfo);
		try {
			JsonObject jsonObj = new JsonObject(response);
			String result = jsonObj.optString("result");
			// Each failure path (another result, missing or empty "games", a parse error) returns
			// the argument unchanged instead of null.
			if (!result.equals("sucess")) {
			    return game;
			}
			JsonArray jsonGames = jsonObj.optJsonArray("games");
			if (jsonGames == null || jsonGames.length() == 0) {
				return game;
			}
			JsonObject jsonGame = jsonGames.optJsonObject(0);
			// The icon is saved before the reference is replaced, because the JSON constructor
			// never sets one; a null icon is not copied.
			Image icon = game.getIcon();
			game = new GameInfo(jsonGame);
			if (icon != null) {
				game.setIcon(icon);
			}
			return game;
		} catch (JsonException je) {
			je.printStackTrace();
			return game;
		}
	}

	/** Let logged in user love this game. */
	public static String loveGame(GameInfo game, String loginInfo) {
		String url = new StringBuffer("http://service.example/api/games?method=love.game&action=1&game_id=").append(game.getTitle()).toString();
		String response = HttpFetcher.fetchJson(url,loginInfo);
		try {
			JsonObject jsonObj = new JsonObject(response);
			String result = jsonObj.optString("result");
			// Returns "success" only for that exact result; any other result or a parse failure
			// returns null.
			if (result.equals("success")) {
				return "success";
			}
		} catch (JsonException e) {
		}
		return null;
	}
}
