/*
 * Checks the app's pure helpers directly, with no phone needed: token splitting and replacement,
 * URL encoding, space checks, the fallback for an unknown platform, filtered list models and
 * single selection. Each test builds its own objects, so the order of tests does not matter.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Vector;

import org.junit.Test;

/** The rules the jobs rest on that need no phone: text tokens and encoding, search filtering, selection. */
public class RulesTest {
	@Test
	public void parseTokensSplitsPlainRunsFromThreeCharacterMarkers() {
		// A marker is '#', one character and '#'; a longer or unclosed run stays plain text.
		assertEquals(Arrays.asList("ab", "#1#", "c"), HttpFetcher.parseTokens("ab#1#c"));
		assertEquals(Arrays.asList("#", "#x#"), HttpFetcher.parseTokens("##x#"));
		// One trailing space is dropped after the last marker, while two trailing spaces stay as a
		// token of their own.
		assertEquals(Arrays.asList("#1#", " and ", "#2#"), HttpFetcher.parseTokens("#1# and #2# "));
		assertEquals(Arrays.asList("#1#", "  "), HttpFetcher.parseTokens("#1#  "));
		assertEquals(Arrays.asList("a#1"), HttpFetcher.parseTokens("a#1"));
		assertEquals(Arrays.asList("#12#"), HttpFetcher.parseTokens("#12#"));
		assertTrue(HttpFetcher.parseTokens("").isEmpty());
	}

	@Test
	public void replaceAllReplacesNonOverlappingMatchesLeftToRight() {
		// Matches are taken from the left without overlap: "aaa" matches "aa" once and keeps the
		// last "a".
		assertEquals("ba", HttpFetcher.replaceAll("aaa", "aa", "b"));
		assertEquals("Meera and Meera", HttpFetcher.replaceAll("#1# and #1#", "#1#", "Meera"));
		assertEquals("no token", HttpFetcher.replaceAll("no token", "#1#", "Meera"));
		assertEquals("x", HttpFetcher.replaceAll("#2#", "#2#", "x"));
	}

	@Test
	public void aPhoneWithoutAPlatformNameGetsTheSystemFonts() {
		// Clearing the property means detectPlatform finds no name and falls back to an empty
		// platform.
		System.clearProperty("microedition.platform");
		FontRegistry.detectPlatform();
		assertEquals("", FontRegistry.getPlatform());
		assertTrue(FontRegistry.getNewsFont() != null);
	}

	@Test
	public void urlEncodeEscapesReservedCharactersAndSpaces() {
		// Spaces become %20 instead of '+', reserved characters get uppercase hex, and letters,
		// digits and -_.~ pass through.
		assertEquals("%20%20a%2Bb%26c%3Dd%20-_.~9Z", GamesScreen.urlEncode("  a+b&c=d -_.~9Z"));
		assertEquals("", GamesScreen.urlEncode(""));
	}

	@Test
	public void spaceChecksLetTabsThrough() {
		// Only the space character counts; a tab passes.
		assertFalse(LoginScreen.containsSpace("as\tha"));
		assertFalse(RegisterScreen.hasSpace("pass\tword"));
		assertFalse(LoginScreen.containsSpace(""));
	}

	private static GameInfo game(String name) {
		GameInfo g = new GameInfo();
		// names() reads back through getName what is set here with setUrl.
		g.setUrl(name);
		return g;
	}

	private static List<String> names(ItemModel m) {
		List<String> out = new ArrayList<String>();
		for (int i = 0; i < m.size(); i++) {
			out.add(((GameInfo) m.getItem(i)).getName());
		}
		return out;
	}

	@Test
	public void filteredListMatchesNamesIgnoringCaseAndMapsIndexes() {
		Vector games = new Vector(Arrays.asList(game("Ninja Run"), game("Street Racer"), game("Rummy Royale"), game("Word Hunt")));
		SearchableListModel source = new SearchableListModel(games);
		FilteredListModel list = new FilteredListModel(source);
		final List<String> heard = new ArrayList<String>();
		list.addListener((type, index) -> heard.add(type + ":" + index));
		List<String> selections = new ArrayList<String>();
		list.addObserver((from, to) -> selections.add(from + ">" + to));

		// "rU" matches Run and Royale whatever the case, and the listener hears one whole-list
		// change, type 2 at index -1.
		list.search("rU");
		assertEquals(Arrays.asList("Ninja Run", "Rummy Royale"), names(list));
		assertEquals(Arrays.asList("2:-1"), heard);
		// Filtered row 1 is source row 2, and the observer sees source rows 0 to 2.
		list.setSelected(1);
		assertEquals("the source row is selected", 2, source.getSelected());
		assertEquals(1, list.getSelected());
		assertEquals(Arrays.asList("0>2"), selections);
		source.setSelected(1);
		assertEquals("a selection filtered out reads as row 0", 0, list.getSelected());

		// Source row 2 shows as filtered row 1 and is passed on; source row 1 is hidden, so its
		// change is dropped.
		source.fireChange(3, 2);
		source.fireChange(3, 1);
		assertEquals("changes are passed on at the filtered row; hidden rows' changes are dropped",
				Arrays.asList("2:-1", "3:1"), heard);
		list.search("xyz");
		assertEquals(0, list.size());
		// The field's hint counts as an empty search, and so does null; both show every row.
		list.search("Search for games");
		assertEquals(4, list.size());
		list.search("hunt");
		list.search(null);
		assertEquals(names(source), names(list));
	}

	@Test
	public void itemSelectorKeepsAtMostOneSelected() {
		ItemSelector group = new ItemSelector();
		OptionItem male = new OptionItem(" Male");
		OptionItem female = new OptionItem(" Female");
		// Adding null takes no place in the index, so male is 0 and female is 1.
		group.addItem(null);
		group.addItem(male);
		group.addItem(female);
		assertEquals("items added unselected select nothing", -1, group.getSelectedIndex());
		group.setSelected(female);
		assertEquals(1, group.getSelectedIndex());
		group.setSelected(male);
		assertEquals(0, group.getSelectedIndex());
		assertTrue(male.selected);
		assertFalse("the old item is deselected", female.selected);
		// Adding male again does not change its index.
		group.addItem(male);
		assertEquals(0, group.getSelectedIndex());
		group.setSelected(null);
		assertEquals(-1, group.getSelectedIndex());
		assertFalse(male.selected);

		OptionItem other = new OptionItem(" Other");
		other.setSelectedState(true);
		group.addItem(other);
		// An item that was already selected when added takes over the selection.
		assertEquals("a selected item added becomes the choice", 2, group.getSelectedIndex());
		OptionItem late = new OptionItem(" Late");
		group.setSelected(late);
		// A new item is added at the end and then selected, and the old choice is cleared.
		assertEquals("an unknown item is added, then selected", 3, group.getSelectedIndex());
		assertFalse(other.selected);
	}
}
