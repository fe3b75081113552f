/*
 * Shared MenuSection constants, which screens compare against with equals. getSections builds the
 * header bar order (games, news, friends, profile) on the first call and returns the same vector
 * later; login and notifications are not in it.
 */
package unnamed;

import java.util.Vector;

public final class MenuSections {

	public static final MenuSection loginSection = new MenuSection("Login");

	public static final MenuSection newsSection = new MenuSection("News");

	public static final MenuSection gamesSection = new MenuSection("Games");

	public static final MenuSection friendsSection = new MenuSection("Friends");

	public static final MenuSection profileSection = new MenuSection("Profile");

	public static final MenuSection notificationsSection = new MenuSection("Notifications");

	private static Vector sections;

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
