/*
 * Drives the app end to end through AppDriver against one MIDlet and server that the whole class
 * shares. Each test first sets its own login state with loggedIn or asGuest, because tests share
 * that state and may run in any order. Actions go through key presses and soft-key commands.
 * Checks read the shown lines, the requests the server received, the record store and the URLs
 * collected in platform.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static unnamed.AppDriver.*;

import java.util.ArrayList;
import java.util.List;

import javax.microedition.rms.RecordStore;

import org.junit.BeforeClass;
import org.junit.Test;
import org.microemu.app.ui.Message;

/** Jobs 2, 6, 7, 8, 9 and 10: the tabs, playing, logging in and out, registering and the sections. */
public class AccountJobsTest {
	/** What the emulator was asked to do with platformRequest, and whether the game was loved before. */
	static final List<String> platform = new ArrayList<String>();

	/**
	 * Runs once for the class: start() boots the server with app status "1" and the MIDlet, then
	 * waits for the games list.
	 */
	@BeforeClass
	public static void startApp() throws Exception {
		start();
		Message.addListener((level, title, text, e) -> {
			if (text.startsWith("MIDlet requests that the device handle the following URL: ")) {
				String loved = count("love.game&action=1&game_id=12") > 0 ? " after love" : "";
				// Keeps only the URL from the emulator's message and drops its fixed prefix.
				platform.add(text.substring(text.indexOf("http")) + loved);
			}
		});
	}

	@Test
	public void job02TabsLoadTheirLists() {
		loggedIn("asha", "asha123");
		press("New");
		waitInOrder("Sudoku Daily", "Teen Patti Club", "Jungle Jump", "Word Hunt");
		// Each tab asks the server for its own listing: New uses type=0 and Recently Played uses
		// type=2.
		received("game.listing&platform=j2me&type=0");
		press("Recently Played");
		received("game.listing&platform=j2me&type=2");
		// Waiting for the old list to go first keeps the next check from passing on New's lines.
		waitGone("Sudoku Daily");
		waitShown("Ninja Run", "Jungle Jump", "Word Hunt", "Cricket Star", "Rummy Royale");
		assertNotShown("Bubble Bash");
		press("Popular");
		waitInOrder("Cricket Star", "Bubble Bash", "Rummy Royale", "Street Racer");
		// A count of one shows that the tabs replace the list instead of stacking their lists.
		assertEquals("one list shows", 1, countShown("Jungle Jump"));
	}

	@Test
	public void job06PlayLovesTheGameThenHandsItsUrlToThePlatform() {
		loggedIn("asha", "asha123");
		press("Street Racer");
		waitFor(GameDetailScreen.class);
		press("Install Now");
		received("GET http://service.example/api/games?method=love.game&action=1&game_id=12");
		// The suffix proves the love request was received before the URL went to the platform.
		poll("the platform request", () -> platform.contains("http://dl.games.example/12/StreetRacer.jad after love"));
		home();
		press("Cricket Star");
		waitFor(GameDetailScreen.class);
		// Recorded before Play Now, so any new platform request would raise the size.
		int requests = platform.size();
		synchronized (server) {
			// The love request waits for the loading form, which a phone's network gives it time to show.
			press("Play Now");
			waitFor(LoadingScreen.class);
		}
		// dialog closes the message with OK and returns its first line.
		assertEquals("This game is not supported on your handset", dialog());
		received("love.game&action=1&game_id=19");
		assertEquals("no URL goes to the platform", requests, platform.size());
	}

	@Test
	public void installReturnsToTheGame() {
		loggedIn("asha", "asha123");
		press("Ninja Run");
		GameDetailScreen details = waitFor(GameDetailScreen.class);
		synchronized (server) {
			press("Install Now");
			waitFor(LoadingScreen.class);
		}
		received("love.game&action=1&game_id=11");
		// Identity, not class: Install must bring back this same detail screen.
		poll("the game's screen back", () -> current() == details);
	}

	@Test
	public void job07LoginShowsTheServersFailureThenStoresTheUser() throws Exception {
		asGuest();
		// Wrong password; retype later turns "asha12" into "asha123" by typing only the missing
		// "3".
		submitLogin("asha", "asha12");
		waitFor(RegisterResultScreen.class);
		waitShown("Invalid user name or password");
		// A failed login leaves no stored user.
		assertNull(AppStore.loadUser());
		command("Back");
		waitFor(LoginScreen.class);
		retype("asha12", "asha123");
		press("signin_normal.png");
		waitFor(GamesScreen.class);
		received("GET http://m.social.example/mobile/appapi/login?appusr=jsns&username=asha&password=asha123");
		RecordStore rs = RecordStore.openRecordStore("ibibo", false);
		assertEquals(1, rs.getNumRecords());
		byte[] stored = rs.enumerateRecords(null, null, false).nextRecord();
		rs.closeRecordStore();
		// Compared as maps, so the key order in the stored JSON does not matter.
		assertEquals(new org.json.JSONObject("{\"u\":\"101\",\"uid\":\"101\",\"e\":\"asha@mail.example\"}").toMap(),
				new org.json.JSONObject(new String(stored)).toMap());
		received("method=getNotification.Count");
		waitShown("Ninja Run");
		assertTrue(hasCommand("Log Out") && hasCommand("News") && hasCommand("Notifications"));
		assertFalse(hasCommand("Login"));
	}

	@Test
	public void job08RegisterShowsSuggestionsOrTheNewName() {
		asGuest();
		command("Login");
		waitFor(LandingScreen.class);
		press("create_normal.png");
		waitFor(RegisterScreen.class);
		type("Enter Full Name", "Ravi Shankar Rao");
		type("Enter User Name", "ravi");
		press("( ) Female");
		type("Enter Password", "secret#1&2");
		type("Re-Enter Password", "secret#1&2");
		type("Enter Email", "ravi.s@mail.example");
		type("Enter Mobile No.", "9876543210");
		press("create_normal.png");
		waitFor(RegisterResultScreen.class);
		waitShown("Playzone Id already taken. You can choose from:", "ravi1", "ravi2", "ravi3");
		// The full name splits at its first space into fname Ravi and lname " Shankar Rao". Female
		// sends gender=2, and #, & and @ are percent-encoded.
		received("GET http://m.social.example/mobile/appapi/register?appusr=jsns&fname=Ravi&lname=%20Shankar%20Rao"
				+ "&username=ravi&password=secret%231%262&repassword=secret%231%262&gender=2&mobile=9876543210"
				+ "&email=ravi.s%40mail.example");
		command("Back");
		waitFor(RegisterScreen.class);
		// Keeps "ravi" and types just "2", which is one of the offered names.
		retype("ravi", "ravi2");
		press("create_normal.png");
		waitFor(RegisterResultScreen.class);
		waitShown("Congratulations!!Your Playzone user name is: ravi2");
		assertNull("registering logs nobody in", AppStore.loadUser());
		// Logging in by e-mail proves the account was created with these details.
		login("ravi.s@mail.example", "secret#1&2");
		assertEquals("the account has the e-mail and password typed", "ravi.s@mail.example", AppStore.loadUser().getEmail());
	}

	@Test
	public void job09LogoutClearsTheUserAndItsCommands() throws Exception {
		loggedIn("asha", "asha123");
		command("Log Out");
		waitFor(GamesScreen.class);
		waitShown("Ninja Run");
		assertNull(AppStore.loadUser());
		RecordStore rs = RecordStore.openRecordStore("ibibo", false);
		// Log Out empties the "ibibo" record store rather than leaving an old record.
		assertEquals(0, rs.getNumRecords());
		rs.closeRecordStore();
		assertFalse(hasCommand("Log Out") || hasCommand("News") || hasCommand("Profile") || hasCommand("Notifications"));
		assertTrue(hasCommand("Login"));
		assertNotShown("notif_icon_pressed.png");
	}

	@Test
	public void job10SectionsAskForLoginThenOpen() {
		asGuest();
		// As a guest, a section opens the landing screen; after signing in, the app goes straight
		// to that section.
		press("News");
		waitFor(LandingScreen.class);
		press("ibibologin_normal.png");
		waitFor(LoginScreen.class);
		type("Username", "ravi");
		type("Password", "ravi123");
		press("signin_normal.png");
		waitFor(NewsScreen.class);
		waitShown("Ravi played Street Racer");
		assertFalse("a screen has no command for its own section", hasCommand("News"));
		command("Friends");
		waitFor(ContactBrowseScreen.class);
		waitShown("Asha Rao");
		command("Notifications");
		waitFor(NotificationsScreen.class);
		waitShown("Leela", "wants to add you as a friend");
		command("Profile");
		waitFor(ProfileScreen.class);
		waitShown("Ravi Kumar", "Who wants a game?");
		// News and Friends are pressed here as items on the screen, not run as soft-key commands.
		press("News");
		waitFor(NewsScreen.class);
		command("Games");
		waitFor(GamesScreen.class);
		waitShown("Ninja Run");
		press("Friends");
		waitFor(ContactBrowseScreen.class);
	}
}
