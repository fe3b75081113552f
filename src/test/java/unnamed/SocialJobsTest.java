/*
 * Runs the social jobs as a logged-in user against the shared game server, checking the screens
 * shown, the requests and posts received and the texts sent. Name-ascending order runs the job
 * tests by number, because each one can leave the server changed for the next; the two tests not
 * named job sort before and after them. friends() opens the friends browser from a logged-in
 * state.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static unnamed.AppDriver.*;

import java.util.Map;

import javax.microedition.pim.PIMException;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/** Jobs 11 to 17, logged in as asha; in job order, as each leaves the server's state changed. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class SocialJobsTest {
	@BeforeClass
	public static void startApp() throws Exception {
		start();
		// One login serves the whole class, and loggedIn keeps later tests on that session.
		login("asha", "asha123");
	}

	static void friends() {
		loggedIn("asha", "asha123");
		press("Friends");
		waitFor(ContactBrowseScreen.class);
	}

	@Test
	public void job11NewsFeedAndAStoryWhoseTokensOpenProfiles() {
		loggedIn("asha", "asha123");
		press("News");
		waitFor(NewsScreen.class);
		waitInOrder("Ravi played Street Racer", "Scored 8200 in Street Racer", "Can you beat it?", "5 minutes ago",
				"Meera and Arjun are now friends", "Say hello to Arjun", "Asha played Ninja Run");
		// This story is not listed in the feed.
		assertNotShown("Pooja loves Space Blaster");
		press("Meera and Arjun are now friends");
		waitFor(FeedDetailScreen.class);
		waitInOrder("Meera", "and", "Arjun", "are now friends", "Say hello to", "Arjun", "20 minutes ago");
		// Index 1 is the second Arjun, the token in the story body, which opens profile 104.
		press("Arjun", 1);
		waitFor(ProfileScreen.class);
		waitShown("Arjun Nair", "At work, sadly");
		received("api/profile/getUserProfileInfo/104/j2me");
	}

	@Test
	public void job12FriendsListPagesAndOpensAProfile() {
		friends();
		waitInOrder("Ravi Kumar", "Who wants a game?", "Meera Shah", "Vikram Singh", "Sneha Pillai", "1", "2");
		// Friends load ten per page from offset 0; the second page asks for offset 10.
		received("getFriendsList?platform=j2me&uid=101&filter=1&offset=0&limit=10");
		assertNotShown("Amit Joshi");
		press("2");
		waitShown("Amit Joshi", "Rohan Kapoor");
		received("getFriendsList?platform=j2me&uid=101&filter=1&offset=10&limit=10");
		assertNotShown("Ravi Kumar");
		press("Rohan Kapoor");
		waitFor(ProfileScreen.class);
		waitShown("Rohan Kapoor", "View Friends");
		received("getUserProfileInfo/116/j2me");
	}

	@Test
	public void job13SuggestedFriends() {
		friends();
		press("Suggested Friends");
		waitInOrder("Manish Goel", "Ritu Arora", "Maya Thomas");
		received("getFriendsSuggestions?platform=j2me");
		assertNotShown("Kabir Bhatt");
		assertNotShown("Kavya Bose");
		assertNotShown("Ravi Kumar");
		// The suggestions list has no second page.
		waitGone("2");
	}

	@Test
	public void job14FindFriendsInvitesAContactByTextMessage() {
		friends();
		press("Find Friends");
		waitFor(ContactListScreen.class);
		waitShown("Phone", "SIM");
		// ContactListScreen gives its list the row listener just after showing it: press until it opens.
		poll("the Phone list's contacts", () -> {
			press("Phone");
			return current() instanceof ContactsScreen;
		});
		// Contacts show their name parts joined and then their first number.
		waitInOrder("SharmaRavi", "9812345678", "KapoorNeha", "9876501234", "IyerLakshmiDr", "9900112233");
		assertNotShown("MehtaArjun");
		ContactsScreen contacts = (ContactsScreen) current();
		// items() throws PIMException once the screen has closed its list, so the poll waits for
		// that.
		poll("the contact list closed once read", () -> {
			try {
				ContactsScreen.getPimList(contacts).items();
				return false;
			} catch (PIMException e) {
				return true;
			}
		});
		press("9876501234");
		assertEquals("Invite sent to 9876501234", dialog());
		Map<String, String> sms = server.getLastSms();
		assertEquals("9876501234", sms.get("to"));
		assertEquals("101", sms.get("from"));
		// The number is posted exactly as listed, while the dialog shows it with the spaces
		// removed.
		press("+91 98111 22334");
		assertEquals("Invite sent to +919811122334", dialog());
		assertEquals("+91 98111 22334", server.getLastSms().get("to"));
	}

	@Test
	public void job15OwnProfileAndStatusUpdate() {
		loggedIn("asha", "asha123");
		press("Profile");
		waitFor(ProfileScreen.class);
		waitShown("Asha Rao", "Playing all day", "Show Recent Visitors", "Status");
		waitInOrder("Ninja Run", "Jungle Jump", "Word Hunt", "Cricket Star", "Rummy Royale");
		received("getSelfProfileInfo?platform=j2me");
		type("Status", "Off to play Rummy & Bingo");
		press("post_pressed.png");
		waitShown("I said: Off to play Rummy & Bingo", "Status");
		// The ampersand and the spaces are percent-encoded in the posted form body.
		received("POST http://api.platform.example/api/profile/changeStatusMsg statusMsg=Off%20to%20play%20Rummy%20%26%20Bingo&platform=j2me");
		press("Profile");
		waitFor(ProfileScreen.class);
		waitShown("Asha Rao", "Off to play Rummy & Bingo", "Show Recent Visitors");
	}

	@Test
	public void job16AddAFriendOnTheirProfileAndOpenARequestersProfile() {
		friends();
		press("Suggested Friends");
		press("Ritu Arora");
		waitFor(ProfileScreen.class);
		waitShown("Ritu Arora", "View Friends");
		press("add_friends_normal.png");
		waitShown("Friend Request Sent");
		received("POST http://api.platform.example/api/profile/addFriendAPI frndUId=123&platform=j2me");
		// Once the request is sent, the add button is replaced.
		assertNotShown("add_friends_normal.png");
		command("Notifications");
		waitFor(NotificationsScreen.class);
		// Presses the button that comes just before the requester's name.
		pressBefore("Button", "Kavya");
		waitFor(ProfileScreen.class);
		waitShown("Kavya Bose", "Playing all day");
		received("getUserProfileInfo/117/j2me");
		command("Notifications");
		waitFor(NotificationsScreen.class);
		waitShown("Kavya");
		// Opening the requester's profile sent no accept for uid 117.
		assertEquals("opening a requester's profile accepts nothing", 0, count("acceptFR uid=117"));
	}

	@Test
	public void job17NotificationsBadgePagesAcceptAndRequester() {
		loggedIn("asha", "asha123");
		// The badge shows the notification count next to its icon.
		waitShown("notif_icon_pressed.png\n13");
		press("notif_icon_pressed.png");
		waitFor(NotificationsScreen.class);
		waitInOrder("Kavya", "wants to add you as a friend", "Nikhil", "Street Racer", "Ravi", "wants you to play", "1", "2");
		received("getNotificationDetails?type=j2me&platform=j2me&offset=0&limit=10");
		press("2");
		waitShown("Anita", "Word Hunt");
		received("getNotificationDetails?type=j2me&platform=j2me&offset=10&limit=10");
		assertNotShown("Kavya");
		press("1");
		waitShown("Kavya");
		press("accept_normal.png");
		assertEquals("Friend Added", dialog());
		received("POST http://api.platform.example/api/profile/acceptFR uid=117&platform=j2me");
		// After accepting, the list still shows the other notifications.
		waitShown("Street Racer");
		pressBefore("Button", "Ravi");
		waitFor(ProfileScreen.class);
		waitShown("Ravi Kumar", "Who wants a game?");
	}

	@Test
	public void gamesOpenedFromAStoryANotificationAndAProfileAreFetchedAndShown() {
		loggedIn("asha", "asha123");
		press("News");
		press("Neha played Cricket Star");
		waitFor(FeedDetailScreen.class);
		press("Goal Kick");
		waitFor(GameDetailScreen.class);
		waitShown("Goal Kick", "Take penalties against the best keepers.", "Install Now");
		home();
		press("notif_icon_pressed.png");
		waitFor(NotificationsScreen.class);
		press("Street Racer");
		waitFor(GameDetailScreen.class);
		waitShown("Street Racer", "Install Now");
		press("Profile");
		waitFor(ProfileScreen.class);
		int fetched = count("game.details");
		press("Word Hunt");
		waitFor(GameDetailScreen.class);
		waitShown("Word Hunt", "Install Now");
		// Opening a recent game from the profile makes exactly one details request.
		assertEquals("a recent game is fetched once", fetched + 1, count("game.details"));
	}

	@Test
	public void recentVisitorsAndAFriendsFriendsPagesLoad() {
		loggedIn("asha", "asha123");
		press("Profile");
		waitFor(ProfileScreen.class);
		press("Show Recent Visitors");
		waitFor(FriendsPage.class);
		waitShown("Priya", "Kavya", "Manish");
		command("Back");
		friends();
		press("Ravi Kumar");
		waitFor(ProfileScreen.class);
		press("View Friends");
		waitFor(FriendsPage.class);
		// A friend's friends list pages the same way, and page 2 loads further names.
		waitShown("Asha", "1", "2");
		press("2");
		waitShown("Manish");
	}
}
