/*
 * Checks the rules that the jobs rely on, using the running app driven through the statically
 * imported helpers (press, dialog, waitFor, count and others), which startApp brings up once for
 * the whole class. The areas covered are the stored user, connection errors, contact parsing, feed
 * token expansion, bounded JSON reads, game and profile parsing, reused list rows, the page bar
 * and the form checks that run before any request. Tests that stop the shared game server restart
 * it on the same port in a finally block, so later tests in name order can still reach it. Some
 * tests start a loopback HttpServer instead, so they control exactly what a fetch reads.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static unnamed.AppDriver.*;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.List;
import java.util.Vector;

import javax.microedition.lcdui.TextField;
import javax.microedition.pim.Contact;
import javax.microedition.pim.PIM;
import javax.microedition.rms.RecordStore;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import com.sun.net.httpserver.HttpServer;

import gameserver.GameServer;

/** The rules the jobs rest on that need the phone: checks, paging, feed tokens, storage, contacts, errors. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class AppRulesTest {
	@BeforeClass
	public static void startApp() throws Exception {
		// Runs once per class, so the app and the game server are shared by every test below, and
		// each test's changes carry into the next.
		start();
	}

	@Test
	public void appStoreKeepsTheFirstParsedUserUntilCleared() throws Exception {
		// Under name-ascending order this test runs first, which is why no store is expected yet;
		// listRecordStores returns null when the suite has no stores at all.
		String[] stores = RecordStore.listRecordStores();
		assertTrue("no store before anyone logs in", stores == null || !Arrays.asList(stores).contains("ibibo"));
		assertNull(AppStore.loadUser());
		// The first record is not JSON and the second is, so loadUser must skip a record that does
		// not parse and take the next one.
		RecordStore rs = RecordStore.openRecordStore("ibibo", true);
		for (String r : new String[] {"not json", "{\"u\":\"7\",\"uid\":\"70\",\"e\":\"a@b.example\"}"}) {
			// The byte count is r.length(), which matches getBytes() here only because every
			// record is ASCII.
			rs.addRecord(r.getBytes(), 0, r.length());
		}
		rs.closeRecordStore();
		User u = AppStore.loadUser();
		assertEquals("7", u.getUserId());
		assertEquals("70", u.getUid());
		assertEquals("a@b.example", u.getEmail());
		String later = "{\"u\":\"8\",\"uid\":\"80\",\"e\":\"c@d.example\"}";
		rs = RecordStore.openRecordStore("ibibo", false);
		rs.addRecord(later.getBytes(), 0, later.length());
		rs.closeRecordStore();
		// The appended record for user 8 comes after the one for user 7, and 7 is still returned,
		// so reading stops at the first record that parses.
		assertEquals("a later record does not replace the user read", "7", AppStore.loadUser().getUserId());
		// Clearing removes the records but keeps the store, so it still opens with create set to
		// false and counts zero.
		AppStore.clearRecords();
		assertNull(AppStore.loadUser());
		rs = RecordStore.openRecordStore("ibibo", false);
		assertEquals("the store is kept, empty", 0, rs.getNumRecords());
		rs.closeRecordStore();
	}

	@Test
	public void connectionErrorShowsWhenTheServerIsDown() throws Exception {
		asGuest();
		// The port is kept so the server can be restarted at the same address the app calls.
		int port = server.getPort();
		server.stop();
		try {
			// Both a list fetch and a login attempt must show the same dialog while nothing is
			// listening.
			press("New");
			assertEquals("Connection Error", dialog());
			submitLogin("asha", "asha123");
			assertEquals("Connection Error", dialog());
			// A login that failed on the connection leaves the login screen in place.
			waitFor(LoginScreen.class);
		} finally {
			// This is in the finally block so that a failed assertion still restarts the server
			// for the tests after it.
			server = GameServer.start(port);
		}
	}

	@Test
	public void contactsScreenReadsNamePartsAndTheFirstNumber() throws Exception {
		File f = File.createTempFile("contacts", ".txt");
		// The file has a section named Test, then one line per contact with name parts split by
		// ';' and numbers split by ' | '; the lines give a full entry, one with empty name parts,
		// and one with no number.
		Files.write(f.toPath(), "[Test]\nAnn;Lee | 5550001 | 5550002\n; | 5550003\nSolo\n".getBytes(StandardCharsets.UTF_8));
		// The property is process-wide, so its old value is put back afterwards.
		String old = System.getProperty("contacts.file");
		System.setProperty("contacts.file", f.getPath());
		try {
			ContactsScreen screen = new ContactsScreen(midlet(), null, "Test");
			// The list is opened under the same name as the file's section and handed to the
			// screen directly.
			ContactsScreen.setPimList(screen, PIM.getInstance().openPIMList(PIM.CONTACT_LIST, PIM.READ_ONLY, "Test"));
			List<String> read = new ArrayList<String>();
			for (Enumeration e = ContactsScreen.getPimList(screen).items(); e.hasMoreElements();) {
				Contact c = (Contact) e.nextElement();
				read.add(screen.formatName(c) + "|" + screen.readPhoneNumber(c));
			}
			// Name parts are joined and followed by one space; empty parts read as Incomplete
			// Data; only the first of two numbers is taken; no number gives an empty string.
			assertEquals(Arrays.asList("AnnLee |5550001", "Incomplete Data |5550003", "Solo |"), read);
		} finally {
			if (old == null) {
				System.clearProperty("contacts.file");
			} else {
				System.setProperty("contacts.file", old);
			}
			f.delete();
		}
	}

	@Test
	public void feedTokensBecomeItemTextsInTheRowAndButtonsInTheStory() {
		// Each #n# marker refers to the item whose key is n, and west and north each name an item
		// key; #9# matches no item.
		FeedItem news = new FeedItem(new JsonObject("{\"title\":\"#1# beat #3# at #2#\",\"subtitle\":\"#2# #9#\","
				+ "\"detail\":\"Try #2# \",\"time\":\"now\",\"west\":\"1\",\"north\":\"3\",\"items\":["
				+ "{\"key\":\"1\",\"type\":\"user\",\"id\":\"105\",\"name\":\"Priya\",\"last_name\":\"Iyer\",\"image\":\"null\"},"
				+ "{\"key\":\"2\",\"type\":\"game\",\"id\":\"15\",\"name\":\"Bubble Bash\",\"image\":\"null\"},"
				+ "{\"key\":\"3\",\"type\":\"user\",\"id\":\"106\",\"name\":\"Karan\",\"last_name\":\"Mehta\",\"image\":\"null\"}]}"));
		// West names key 1, a user; north names key 3, whose id is 106; key 2 becomes a GameInfo.
		assertTrue(news.getWestItem() instanceof UserProfile);
		assertEquals("106", news.getNorthItem().getId());
		assertTrue(news.getItemsByKey().get("2") instanceof GameInfo);
		// Building the panel is the only step between parsing and the checks below, so it is where
		// the texts get their names and the token lists are filled.
		new PlayerInfoPanel(news, null, null);
		assertEquals("Priya beat Karan at Bubble Bash", news.getTitle());
		// A marker with no matching item stays in the text as it is.
		assertEquals("Bubble Bash #9#", news.getSubtitle());
		assertEquals("Try Bubble Bash ", news.getDetail());
		// Token lists keep the markers and plain runs separately, as parseTokens splits them.
		assertEquals(Arrays.asList("#1#", " beat ", "#3#", " at ", "#2#"), news.getHeaderItems());
		assertEquals(Arrays.asList("#2#", " ", "#9#"), news.getBodyItems());
		// The detail keeps its trailing space, but the footer list ends at the marker.
		assertEquals(Arrays.asList("Try ", "#2#"), news.getFooterItems());

		FeedDetailScreen story = new FeedDetailScreen(midlet(), null, news);
		story.show();
		waitFor(FeedDetailScreen.class);
		// The story shows each token as its own text in reading order, with the unmatched #9#
		// shown literally, followed by the time.
		waitInOrder("Priya", "beat", "Karan", "at", "Bubble Bash", "Bubble Bash", "#9#", "Try", "Bubble Bash", "now");
		// The footer's last marker, #2#, is a game, so comment mode stays off.
		assertFalse("the last linked item met is a game", FeedDetailScreen.isCommentMode(story));

		FeedItem friends = new FeedItem(new JsonObject("{\"title\":\"#2# fan #1#\",\"west\":\"1\",\"north\":\"1\",\"items\":["
				+ "{\"key\":\"1\",\"type\":\"user\",\"id\":\"105\",\"name\":\"Priya\",\"image\":\"null\"},"
				+ "{\"key\":\"2\",\"type\":\"game\",\"id\":\"15\",\"name\":\"Bubble Bash\",\"image\":\"null\"}]}"));
		new PlayerInfoPanel(friends, null, null);
		story = new FeedDetailScreen(midlet(), null, friends);
		story.show();
		waitInOrder("Bubble Bash", "fan", "Priya");
		// Here the last marker, #1#, is a user, so comment mode is on.
		assertTrue("the last linked item met is a user", FeedDetailScreen.isCommentMode(story));
	}

	@Test
	public void fetchJsonLimitedCutsAtTheFirstRecordEndFrom38000() throws Exception {
		HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		http.createContext("/", ex -> {
			// The query is a body size followed by the offsets where "}}}" is written into a body
			// of 'x' bytes.
			String[] q = ex.getRequestURI().getQuery().split(",");
			byte[] body = new byte[Integer.parseInt(q[0])];
			Arrays.fill(body, (byte) 'x');
			for (int i = 1; i < q.length; i++) {
				System.arraycopy("}}}".getBytes(), 0, body, Integer.parseInt(q[i]), 3);
			}
			ex.sendResponseHeaders(200, body.length);
			ex.getResponseBody().write(body);
			ex.close();
		});
		http.start();
		try {
			String url = "http://127.0.0.1:" + http.getAddress().getPort() + "/?";
			// With a 40000-byte limit, the end at 1000 is ignored and the cut falls after the end
			// at 38500: 38500 + 3 bytes plus the two appended characters "]}" gives 38505.
			String cut = HttpFetcher.fetchJsonLimited(url + "50000,1000,38500,39000", "", 40000);
			assertEquals(38505, cut.length());
			assertTrue(cut.startsWith("xxx") && cut.endsWith("x}}}]}"));
			// A body of exactly 40000 bytes counts as cut: 39000 + 3 + 2 = 39005.
			assertEquals(39005, HttpFetcher.fetchJsonLimited(url + "40000,39000", "", 40000).length());
			assertEquals("a body under 40000 bytes is whole", 39999,
					HttpFetcher.fetchJsonLimited(url + "39999,39000", "", 40000).length());
			assertEquals("a cut body with no record end from 38000 is kept as read", 40000,
					HttpFetcher.fetchJsonLimited(url + "50000,1000", "", 40000).length());
		} finally {
			http.stop(0);
		}
	}

	/** A server on this port (0: any free one) that answers every request with this body. */
	private static HttpServer serve(int port, String body) throws Exception {
		HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		// Every path and method gets the same 200 reply.
		http.createContext("/", ex -> {
			// The length is taken from the UTF-8 bytes, so the header matches the body even for
			// non-ASCII text.
			byte[] b = body.getBytes(StandardCharsets.UTF_8);
			ex.sendResponseHeaders(200, b.length);
			ex.getResponseBody().write(b);
			ex.close();
		});
		http.start();
		return http;
	}

	@Test
	public void gameDetailsWithNoGameInTheReplyKeepTheListedGame() throws Exception {
		// fetchDetails is given no URL, so the reply has to come from the game server's own port,
		// which is stopped and reused here.
		int port = server.getPort();
		server.stop();
		HttpServer http = serve(port, "{\"result\":\"sucess\",\"games\":[]}");
		try {
			GameInfo game = new GameInfo();
			game.setTitle("15");
			// When the reply holds no game, the very object that was passed in is returned.
			assertSame(game, GameInfo.fetchDetails(game, ""));
		} finally {
			http.stop(0);
			server = GameServer.start(port);
		}
	}

	@Test
	public void gameListKeepsAGameWithoutADeveloper() throws Exception {
		// The first game has no developer object and the second has one.
		HttpServer http = serve(0, "{\"result\":\"sucess\",\"games\":[{\"id\":\"31\",\"name\":\"Lone Maze\"},"
				+ "{\"id\":\"32\",\"name\":\"Kite Fight\",\"developer\":{\"name\":\"Sky Co\"}}]}");
		try {
			Vector games = GameInfo.fetchGames("http://127.0.0.1:" + http.getAddress().getPort() + "/", "");
			assertEquals(2, games.size());
			assertNull(((GameInfo) games.elementAt(0)).getDeveloper());
			assertEquals("Sky Co", ((GameInfo) games.elementAt(1)).getDeveloper().getUserName());
			GameItemView row = new GameItemView();
			// The same row renders the game with a developer first, so any author text kept by the
			// row would show on the next update.
			row.updateItem(null, games.elementAt(1), 1, false);
			assertEquals("by Sky Co", texts((Panel) row.getItemAt(1)).get(1).trim());
			row.updateItem(null, games.elementAt(0), 0, false);
			// Item 1 of the row is a panel, and its second text is the author line.
			assertEquals("no developer leaves no author", "", texts((Panel) row.getItemAt(1)).get(1).trim());
		} finally {
			http.stop(0);
		}
	}

	private static List<String> texts(Panel p) {
		// Collects the text of each child of the panel, in order.
		List<String> out = new ArrayList<String>();
		for (int i = 0; i < p.size(); i++) {
			out.add(p.getItemAt(i).getText());
		}
		return out;
	}

	/** A list row's texts, then "+image" when it shows a picture. */
	private static String row(Item r) {
		StringBuffer b = new StringBuffer();
		// A one-element array lets collect report an image alongside the text.
		javax.microedition.lcdui.Image[] img = new javax.microedition.lcdui.Image[1];
		r.collect(b, img);
		return b + (img[0] != null ? "+image" : "");
	}

	@Test
	public void listRowsShowNothingLeftFromTheRowBefore() {
		GameInfo shown = new GameInfo(), loading = new GameInfo();
		shown.setUrl("Ninja Run");
		shown.setIcon(Image.create(60, 60));
		loading.setUrl("Word Hunt");
		GameItemView games = new GameItemView();
		// The first game has an icon and the second has none; both go through one view, so a
		// leftover image would show on the second row.
		assertEquals("Ninja Run\n0 people are playing+image", row(games.updateItem(null, shown, 0, false)));
		assertEquals("an icon not loaded yet", "Word Hunt\n0 people are playing", row(games.updateItem(null, loading, 1, false)));
		UserProfile ann = new UserProfile();
		ann.setFirstName("Ann");
		ann.setPhoneNumber("5550001");
		ProfilePanel profiles = new ProfilePanel();
		assertEquals("Ann\n5550001", row(profiles.updateItem(null, ann, 0, false)));
		// An empty profile after a filled one has to produce no text at all.
		assertEquals("no name or number", "", row(profiles.updateItem(null, new UserProfile(), 1, false)));
	}

	@Test
	public void pageBarCountsPagesAndSlidesItsWindowOfFive() {
		final List<Integer> asked = new ArrayList<Integer>();
		PageListener listener = page -> asked.add(page);
		// Pages are ten entries each, rounded up: 25 gives 3, 20 gives 2 and 0 gives none.
		assertEquals(Arrays.asList("1", "2", "3"), texts(new PageBar(listener, 25).pageNumbers));
		assertEquals(Arrays.asList("1", "2"), texts(new PageBar(listener, 20).pageNumbers));
		assertEquals(0, new PageBar(listener, 0).pageNumbers.size());
		PageBar five = new PageBar(listener, 50);
		// With five or fewer pages the bar holds a single item and no arrows.
		assertEquals("five pages need no arrows", Arrays.asList(""), texts(five));
		assertEquals(5, five.pageNumbers.size());
		PageBar bar = new PageBar(listener, 61);
		// 61 entries need 7 pages, which is more than the window of five, so arrows appear around
		// it.
		assertEquals(7, bar.pageCount);
		assertEquals(Arrays.asList("<", "", ">"), texts(bar));
		assertEquals(Arrays.asList("1", "2", "3", "4", "5"), texts(bar.pageNumbers));
		ItemButton prev = (ItemButton) bar.getItemAt(0);
		ItemButton next = (ItemButton) bar.getItemAt(2);
		// Each press of the arrow slides the window by one page: 1-5 becomes 2-6.
		next.handlePress(-1, -1);
		assertEquals(Arrays.asList("2", "3", "4", "5", "6"), texts(bar.pageNumbers));
		next.handlePress(-1, -1);
		next.handlePress(-1, -1);
		// Two more presses reach 3-7, and after that the window does not move.
		assertEquals("the window stops at the last page", Arrays.asList("3", "4", "5", "6", "7"), texts(bar.pageNumbers));
		((ItemButton) bar.pageNumbers.getItemAt(4)).handlePress(-1, -1);
		// Three presses move the window back from 3-7 to 2-6 and then 1-5, and the third press
		// changes nothing.
		prev.handlePress(-1, -1);
		prev.handlePress(-1, -1);
		prev.handlePress(-1, -1);
		assertEquals("the window stops at page 1", Arrays.asList("1", "2", "3", "4", "5"), texts(bar.pageNumbers));
		((ItemButton) bar.pageNumbers.getItemAt(1)).handlePress(-1, -1);
		// Only page-number presses reach the listener: page 7, then page 2; arrow presses report
		// nothing.
		assertEquals(Arrays.asList(7, 2), asked);
	}

	/** Fills the register form (null leaves a field's hint), chooses a gender (-1 none), submits. */
	private static String register(RegisterScreen s, String full, String user, int gender, String password,
			String confirm, String email, String mobile) {
		// values, fields and hints share one index order.
		String[] values = {full, user, password, confirm, email, mobile};
		HintTextField[] fields = {RegisterScreen.getFullNameField(s), RegisterScreen.getUserNameField(s),
				RegisterScreen.getPasswordField(s), RegisterScreen.getConfirmField(s), RegisterScreen.getEmailField(s),
				RegisterScreen.getMobileField(s)};
		String[] hints = {"Enter Full Name", "Enter User Name", "Enter Password", "Re-Enter Password", "Enter Email",
				"Enter Mobile No."};
		for (int i = 0; i < fields.length; i++) {
			// Putting the hint back is how a field is left empty.
			fields[i].setText(values[i] == null ? hints[i] : values[i]);
		}
		if (gender < 0) {
			RegisterScreen.getGenderGroup(s).setSelected(null);
		} else if (RegisterScreen.getGenderGroup(s).getSelectedIndex() != gender) {
			press(gender == 0 ? "( ) Male" : "( ) Female");
		}
		// The create button is found by its image name, and the dialog it opens is returned.
		press("create_normal.png");
		return dialog();
	}

	@Test
	public void profileReadsTheMobileNumberFromItsContactInfo() throws Exception {
		// The mobile number sits inside the nested contact_info object and not at the top level.
		HttpServer http = serve(0, "{\"user_id\":\"130\",\"first_name\":\"Tara\",\"last_name\":\"Bose\",\"gender\":\"female\","
				+ "\"icoins\":0,\"location\":\"Pune\",\"total_friends_count\":\"0\",\"profile_pic\":\"null\",\"friendship_status\":0,"
				+ "\"status\":\"Hi\",\"loved_count\":0,\"contact_info\":{\"postalAdd\":\"2 Hill Road\",\"pincode\":\"411001\","
				+ "\"mobileNum\":\"9812345678\"}}");
		try {
			UserProfile p = ProfileService.fetchProfile("http://127.0.0.1:" + http.getAddress().getPort() + "/", "");
			assertEquals("Tara", p.getFirstName());
			assertEquals("9812345678", p.getPhoneNumber());
		} finally {
			http.stop(0);
		}
	}

	@Test
	public void registerChecksEachFieldInOrderBeforeAnyRequest() {
		asGuest();
		RegisterScreen s = new RegisterScreen(midlet(), null);
		s.show();
		waitFor(RegisterScreen.class);
		// The count of register requests before the cases is compared at the end, to show that
		// none were sent.
		int sent = count("appapi/register");
		String full = "Ravi Shankar", user = "ravik", pw = "secret1", mail = "ravi.k@mail.example", mobile = "9876543210";
		// Each case submits the form once, in array order, and the message names the first check
		// that failed: full name, user name, password, confirmation, email, mobile, then gender.
		String[][] cases = {
			{"Enter Full Name", register(s, null, user, 0, pw, pw, mail, mobile)},
			{"Enter User Name", register(s, full, null, 0, pw, pw, mail, mobile)},
			{"Enter password", register(s, full, user, 0, null, pw, mail, mobile)},
			{"ReEnter Passowrd", register(s, full, user, 0, pw, null, mail, mobile)},
			{"Enter Email", register(s, full, user, 0, pw, pw, null, mobile)},
			{"Enter Mobile Number", register(s, full, user, 0, pw, pw, mail, null)},
			{"Select Gender", register(s, full, user, -1, pw, pw, mail, mobile)},
			{"Enter All details", register(s, full, null, -1, pw, pw, mail, mobile)},
			{"Enter Full Name", register(s, "Ravi", user, 0, pw, pw, mail, mobile)},
			{"Password should be atleast 6 letter long", register(s, full, user, 0, "abc12", "abc12", mail, mobile)},
			{"Password does not match.", register(s, full, user, 0, pw, "secret2", mail, mobile)},
			{"Enter correct mobile number", register(s, full, user, 0, pw, pw, mail, "98765432101")},
			{"Enter valid Email", register(s, full, user, 0, pw, pw, "ravi.mail.example", mobile)},
			{"Enter valid Email", register(s, full, user, 0, pw, pw, "ravi@mail", mobile)},
			{"Enter valid Email", register(s, full, user, 1, pw, pw, "@mail.example", mobile)},
			{"Enter valid Email", register(s, full, user, 1, pw, pw, "ravi@mail.example.", mobile)},
			{"Enter valid Email", register(s, full, user, 1, pw, pw, "ravi k@mail.example", mobile)},
			{"Enter valid Email", register(s, full, user, 1, pw, pw, "ravi.k@mail", mobile)},
			{"UserName cannot have space", register(s, full, "ravi k", 1, pw, pw, mail, mobile)},
			{"Password cannot have space", register(s, full, user, 1, "secret 1", "secret 1", mail, mobile)},
		};
		for (String[] c : cases) {
			assertEquals(c[0], c[1]);
		}
		assertEquals(sent, count("appapi/register"));
	}

	@Test
	public void signInReportsTheFirstHintLeftThenSpacesBeforeAnyRequest() {
		asGuest();
		new LoginScreen(midlet(), null, MenuSections.gamesSection).show();
		waitFor(LoginScreen.class);
		int sent = count("appapi/login");
		// With both fields still showing their hints, the user name is reported first.
		press("signin_normal.png");
		assertEquals("Enter Username", dialog());
		type("Username", "asha");
		type("Password", "");
		press("signin_normal.png");
		assertEquals("a password field left empty shows its hint again", "Enter Password", dialog());
		// While the field shows its hint it is unmasked text; once a password is typed it becomes
		// a password field.
		assertEquals("the hint shows unmasked", TextField.ANY, constraints("Password"));
		type("Password", "asha 123");
		assertEquals("the password is typed masked", TextField.PASSWORD, constraints("asha 123"));
		press("signin_normal.png");
		assertEquals("Username or password cannot have space", dialog());
		// After the password is fixed, a space in the user name alone still blocks sign-in.
		retype("asha 123", "asha123");
		retype("asha", "as ha");
		press("signin_normal.png");
		assertEquals("Username or password cannot have space", dialog());
		// None of the refused attempts reached the login endpoint.
		assertEquals(sent, count("appapi/login"));
	}

	/** The input constraints of the phone's field that shows this text. */
	private static int constraints(String text) {
		// The scan holds the app manager's lock while it walks the current screen's ui list.
		synchronized (AppManager.getInstance()) {
			for (int i = 0; i < current().ui.size(); i++) {
				if (current().ui.get(i) instanceof TextField && ((TextField) current().ui.get(i)).getString().equals(text)) {
					return ((TextField) current().ui.get(i)).getConstraints();
				}
			}
		}
		// -1 means that no text field on the screen shows this text.
		return -1;
	}
}
