package unnamed;

/**
 * One notification read from the server's JSON: its kind (matched by the "type" key against the
 * NotifyType options), the user it comes from ("user") and, for a game invite, the game ("game").
 * getUser and getGame return null when their object is absent.
 */
public final class Notification {
	private NotifyOption info;
	private UserProfile user;
	private GameInfo game;

	public Notification(JsonObject json) {
		String type = json.optString("type");
		if (NotifyType.friendRequests.getKey().equals(type)) {
			info = NotifyType.friendRequests;
		} else if (NotifyType.gameInvites.getKey().equals(type)) {
			info = NotifyType.gameInvites;
		} else {
			info = NotifyType.allNotifications;
		}
		// Same slots as UserProfile: id in title, first name in url, last name in fullName and
		// picture URL in text.
		JsonObject from = json.optJsonObject("user");
		if (from != null) {
			user = new UserProfile();
			user.setTitle(from.optString("user_id"));
			user.setUrl(from.optString("first_name"));
			user.setFullName(from.optString("last_name"));
			user.setText(from.optString("profile_pic"));
		}
		// Same slots as GameInfo: id in title, name in url and icon URL in text.
		JsonObject invite = json.optJsonObject("game");
		if (invite != null) {
			game = new GameInfo();
			game.setTitle(invite.optString("id"));
			game.setUrl(invite.optString("name"));
			game.setText(invite.optString("icon"));
		}
	}

	public final NotifyOption getInfo() {
		return info;
	}

	public final UserProfile getUser() {
		return user;
	}

	public final GameInfo getGame() {
		return game;
	}
}
