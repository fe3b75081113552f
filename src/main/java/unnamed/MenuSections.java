package unnamed;

import java.util.Vector;

public final class MenuSections {

	public static final HttpFetcher loginSection = new HttpFetcher("Login");

	public static final HttpFetcher newsSection = new HttpFetcher("News");

	public static final HttpFetcher gamesSection = new HttpFetcher("Games");

	public static final HttpFetcher friendsSection = new HttpFetcher("Friends");

	public static final HttpFetcher profileSection = new HttpFetcher("Profile");

	public static final HttpFetcher notificationsSection = new HttpFetcher("Notifications");

	private static Vector sections;

	/**
	 * The menu order is Games, News, Friends, Profile. Login and notifications are left out and
	 * are compared against these shared instances elsewhere.
	 */
	public static Vector getSections() {
		if (sections == null) {
			sections = new Vector();
			sections.addElement(gamesSection);
			sections.addElement(newsSection);
			sections.addElement(friendsSection);
			sections.addElement(profileSection);
		}
		return sections;
	}

}
