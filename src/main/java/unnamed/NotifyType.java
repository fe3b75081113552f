/*
 * Shared NotifyOption constants, each holding a number, a display label (Friend Requests, Game
 * Invites, All) and a second string.
 */
package unnamed;

public final class NotifyType {

	public static final NotifyOption friendRequests = new NotifyOption(0, "Friend Requests", "friend request");
	public static final NotifyOption gameInvites = new NotifyOption(1, "Game Invites", "game_recommendation");
	public static final NotifyOption allNotifications = new NotifyOption(3, "All", "other");
}
