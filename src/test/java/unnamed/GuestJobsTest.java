/*
 * Walks through the guest jobs on the running app through the driver helpers, checking the shown
 * texts, the requests the server received and the available commands. Name-ascending order runs
 * the jobs by number, which keeps the exit job last.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static unnamed.AppDriver.*;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.microemu.MIDletBridge;

import com.taltavik.ibibogames.midlet.IbiboMidlet;

/** Jobs 1, 3, 4, 5, 18 and 19 of a user who has not logged in (job 19's Exit ends the app: last). */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class GuestJobsTest {
	@BeforeClass
	public static void startApp() throws Exception {
		// The app starts once for the class, so the first test sees the start screen.
		start();
	}

	@Test
	public void job01StartShowsThePopularGames() {
		assertTrue(current() instanceof GamesScreen);
		waitShown("Games", "News", "Friends", "Profile", "New", "Popular", "Recently Played", "Games Store", "Search",
				"Cricket Star\nby Willow Games\n5100 people are playing\nBubble Bash\nby Puzzle House\n4200 people are playing");
		// The first listing asks for type 1, and the icons are fetched from their own host.
		received("GET http://games.zentro.example/api/games?method=game.listing&platform=j2me&type=1");
		received("GET http://img.games.example/icon/19.png");
		assertTrue(hasCommand("Login") && hasCommand("About Us") && hasCommand("Exit"));
		// A guest gets a Login command but no Log Out.
		assertFalse(hasCommand("Log Out"));
	}

	@Test
	public void job03StoreListsCategoriesThenOneCategorysGames() {
		home();
		press("Games Store");
		waitShown("Action\n4 Games in this category", "Sports\n3 Games in this category", "Cards\n3 Games in this category");
		assertNotShown("Ninja Run");
		press("Sports");
		waitShown("Cricket Star", "Goal Kick", "Tennis Ace");
		// Choosing Sports requests category 3.
		received("category.game&platform=j2me&category_id=3");
		assertNotShown("Action");
		assertNotShown("Ninja Run");
	}

	@Test
	public void job04SearchFiltersAndFetchesMatchingGames() {
		GamesScreen games = home();
		press("Search");
		waitShown("Search for games");
		// Index 1 is the second text reading Search, the button beside the tab.
		press("Search", 1);
		assertEquals("Enter search term", dialog());
		type("Search for games", "RU");
		// Typing filters the list that is already loaded, case-insensitively, before any search
		// request.
		waitGone("Cricket Star");
		waitShown("Ninja Run", "Rummy Royale");
		retype("RU", "the cup");
		waitGone("Ninja Run");
		press("Search", 1);
		// The space in the keyword is sent as %20.
		received("method=search.game&platform=j2me&keyword=the%20cup");
		waitShown("Cricket Star\nby Willow Games\n5100 people are playing");
		// After the search the list holds only the returned game.
		assertEquals(1, GamesScreen.getGameList(games).size());
	}

	@Test
	public void job05DetailsOfAListedGame() {
		home();
		int fetched = count("game.details");
		press("Bubble Bash");
		waitFor(GameDetailScreen.class);
		waitShown("Bubble Bash", "by Puzzle House", "4200 people are playing", "Pop bubbles of the same colour in chains.",
				"Install Now");
		// Details come from the listed game, with no new request.
		assertEquals("the list's game needs no fetch", fetched, count("game.details"));
		assertTrue(hasCommand("Back"));
	}

	@Test
	public void job18AboutUs() {
		home();
		command("About Us");
		waitFor(AboutScreen.class);
		String s = waitShown("Zentro Games for Java Mobile");
		assertTrue(s, s.contains("\nThe Zentro group operates a portfolio of six internet businesses"));
		assertTrue(hasCommand("Back") && hasCommand("Exit"));
		assertFalse(hasCommand("About Us"));
	}

	@Test
	public void job19BackThenExit() {
		GamesScreen games = home();
		int listings = count("type=1");
		command("About Us");
		waitFor(AboutScreen.class);
		command("Back");
		assertSame(games, waitFor(GamesScreen.class));
		waitShown("Cricket Star");
		// Returning through Back reuses the same screen object, so no listing request is counted.
		assertEquals("Back shows the screen again without reloading it", listings, count("type=1"));
		IbiboMidlet app = midlet();
		command("Exit");
		// Exit ends the MIDlet, so this waits until the bridge reports a different current MIDlet.
		poll("the MIDlet destroyed", () -> MIDletBridge.getCurrentMIDlet() != app);
		assertNotSame(app, MIDletBridge.getCurrentMIDlet());
	}
}
