package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;

import java.util.Enumeration;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.Supplier;

import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.ImageItem;
import javax.microedition.lcdui.StringItem;

import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

import com.taltavik.ibibogames.midlet.IbiboMidlet;

import gameserver.GameServer;

/**
 * Runs the app as a user does: the server stand-in on a free loopback port, the MIDlet in
 * MicroEmulator headless (one per JVM: surefire gives each test class its own), and the phone's
 * own form, read by the texts it shows. Items are reached by the text they show, as the phone does:
 * its UP and DOWN keys move the focus to the item, the FIRE key presses it, a field takes text as the
 * input method gives it, and soft-key commands run through the phone's display. Screens change on
 * the app's worker threads, so every look is polled for up to 10 s.
 */
final class AppDriver {
	static final long TIMEOUT = 10000;
	static final int UP = -1, DOWN = -2, FIRE = -5;
	static GameServer server;
	/** The screen the last action was taken on; waitFor wants another one. */
	private static Screen from;

	private AppDriver() {
	}

	/** Starts the server (its status file answering appStatus) and the MIDlet, once per JVM. */
	static GameServer start(String appStatus) throws Exception {
		if (server == null) {
			server = GameServer.start(0);
			server.setAppStatus(appStatus);
			System.setProperty("http.proxyHost", "127.0.0.1");
			System.setProperty("http.proxyPort", String.valueOf(server.getPort()));
			Headless.main(new String[] {"--appclassloader", "system", "--rms", "memory",
					"com.taltavik.ibibogames.midlet.IbiboMidlet"});
			waitFor(GamesScreen.class);
			waitShown("Ninja Run");
		}
		return server;
	}

	static GameServer start() throws Exception {
		return start("1");
	}

	static IbiboMidlet midlet() {
		return (IbiboMidlet) MIDletBridge.getCurrentMIDlet();
	}

	static Screen current() {
		return AppManager.getInstance().getCurrent();
	}

	/** Polls until the check answers something other than null or false. */
	static <T> T poll(String what, Supplier<T> check) {
		return poll(what, TIMEOUT, check);
	}

	static <T> T poll(String what, long timeout, Supplier<T> check) {
		long end = System.currentTimeMillis() + timeout;
		while (true) {
			T t = check.get();
			if (t != null && !Boolean.FALSE.equals(t)) {
				return t;
			}
			if (System.currentTimeMillis() > end) {
				fail("Not seen within " + timeout / 1000 + " s: " + what + "\nThe screen (" + current() + ") shows:\n" + shown());
			}
			try {
				Thread.sleep(50);
			} catch (InterruptedException e) {
				throw new RuntimeException(e);
			}
		}
	}

	/** Waits until a screen of this kind, other than the one last acted on, is shown. */
	static <T extends Screen> T waitFor(final Class<T> kind) {
		return kind.cast(poll(kind.getSimpleName(), () -> {
			Screen s = current();
			return kind.isInstance(s) && s != from ? s : null;
		}));
	}

	/** The texts on the phone's form of the shown screen, one trimmed line each. */
	static String shown() {
		StringBuilder b = new StringBuilder();
		synchronized (AppManager.getInstance()) {
			Screen s = current();
			for (int i = 0; s != null && s.ui != null && i < s.ui.size(); i++) {
				b.append(text(s.ui.get(i))).append('\n');
			}
		}
		return b.toString();
	}

	private static String text(javax.microedition.lcdui.Item ui) {
		String t = null;
		if (ui instanceof StringItem) {
			t = ((StringItem) ui).getText();
		} else if (ui instanceof ImageItem) {
			t = ((ImageItem) ui).getAltText();
		} else if (ui instanceof javax.microedition.lcdui.TextField) {
			t = ((javax.microedition.lcdui.TextField) ui).getString();
		} else if (ui instanceof ChoiceGroup) {
			t = ((ChoiceGroup) ui).getString(0);
		}
		return t == null ? "" : t.trim().replaceAll(" *\n *", "\n");
	}

	/** Waits until each text shows as whole lines (a text of several lines in that order). */
	static String waitShown(final String... texts) {
		return poll("texts " + String.join(" | ", texts), () -> {
			String s = "\n" + shown();
			for (String t : texts) {
				if (!s.contains("\n" + t + "\n")) {
					return null;
				}
			}
			return s;
		});
	}

	/** Waits until these lines show, in this order. */
	static String waitInOrder(final String... lines) {
		return poll("in order: " + String.join(" | ", lines), () -> {
			String s = "\n" + shown();
			int at = 0;
			for (String t : lines) {
				at = s.indexOf("\n" + t + "\n", at);
				if (at < 0) {
					return null;
				}
			}
			return s;
		});
	}

	/** How many lines of the shown screen are this text. */
	static int countShown(String line) {
		return ("\n" + shown()).split("\n" + java.util.regex.Pattern.quote(line) + "(?=\n)", -1).length - 1;
	}

	/** Waits until no line of the shown screen is this text. */
	static void waitGone(final String text) {
		poll("no " + text, () -> !("\n" + shown()).contains("\n" + text + "\n"));
	}

	/** Checks that no line of the shown screen is this text. */
	static void assertNotShown(String text) {
		String s = shown();
		assertFalse(text + " shows on:\n" + s, ("\n" + s).contains("\n" + text + "\n"));
	}

	/** The phone's form, when it is the shown screen's form. */
	private static javax.microedition.lcdui.Form phoneForm() {
		Screen s = current();
		Display display = Display.getDisplay(midlet());
		return s != null && s.ui != null && display.getCurrent() == s.ui ? s.ui : null;
	}

	/** The index on the phone's form of the nth (from 0) pressable item or field showing this line. */
	private static int target(final String line, final int nth, final boolean field) {
		return poll((field ? "field " : "item ") + nth + " showing " + line, () -> {
			synchronized (AppManager.getInstance()) {
				javax.microedition.lcdui.Form f = phoneForm();
				int n = nth;
				for (int i = 0; f != null && i < f.size(); i++) {
					javax.microedition.lcdui.Item ui = f.get(i);
					if (current().targets.get(ui) != null && field == ui instanceof javax.microedition.lcdui.TextField
							&& ("\n" + text(ui) + "\n").contains("\n" + line + "\n") && n-- == 0) {
						return i;
					}
				}
			}
			return null;
		});
	}

	private static int focusIndex(javax.microedition.lcdui.Form f) {
		try {
			java.lang.reflect.Field index = javax.microedition.lcdui.Form.class.getDeclaredField("focusItemIndex");
			index.setAccessible(true);
			return index.getInt(f);
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Waits until the phone's event thread has run what was queued before, and what that queued (the
	 * screen's repaint); fails when it runs nothing.
	 */
	private static void settle() {
		for (int round = 0; round < 2; round++) {
			CountDownLatch done = new CountDownLatch(1);
			Display.getDisplay(midlet()).callSerially(done::countDown);
			try {
				if (!done.await(TIMEOUT, TimeUnit.MILLISECONDS)) {
					fail("The phone's event thread ran nothing for 10 s: keys no longer reach the app");
				}
			} catch (InterruptedException e) {
				throw new RuntimeException(e);
			}
		}
	}

	/** Presses and releases one of the phone's keys. */
	static void key(int code) {
		DisplayAccess display = MIDletBridge.getMIDletAccess().getDisplayAccess();
		display.keyPressed(code);
		display.keyReleased(code);
		settle();
	}

	/** Moves the phone's focus with DOWN and UP to the item showing this line; answers its form. */
	private static javax.microedition.lcdui.Form focusOn(String line, int nth, boolean field) {
		for (int keys = 0; keys < 200; keys++) {
			int i = target(line, nth, field);
			javax.microedition.lcdui.Form f = phoneForm();
			if (f == null) {
				continue;
			}
			int at = focusIndex(f);
			if (at == i) {
				from = current();
				return f;
			}
			key(at < i ? DOWN : UP);
		}
		fail("The focus did not reach " + line + "\nThe screen shows:\n" + shown());
		return null;
	}

	/** Presses the button, row or list row showing this line with the phone's FIRE key. */
	static void press(String line) {
		press(line, 0);
	}

	static void press(String line, int nth) {
		focusOn(line, nth, false);
		key(FIRE);
	}

	/** Presses the last item showing this line that comes before the first item showing another. */
	static void pressBefore(String line, final String before) {
		String s = waitShown(before);
		int at = s.indexOf("\n" + before + "\n");
		int nth = ("\n" + s.substring(0, at + 1)).split("\n" + java.util.regex.Pattern.quote(line) + "(?=\n)", -1).length - 2;
		press(line, nth);
	}

	/** Types into the field that shows this hint: the FIRE key clears the hint, then the text goes in. */
	static void type(String hint, String typed) {
		javax.microedition.lcdui.Form f = focusOn(hint, 0, true);
		key(FIRE);
		String left = field(f).getString();
		if (left.length() > 0) {
			fail("The FIRE key left \"" + left + "\" in the field that showed " + hint);
		}
		enter(f, "", typed);
	}

	/** Changes what was typed into the field that shows it: deletes back to what stays, types the rest. */
	static void retype(String old, String typed) {
		javax.microedition.lcdui.Form f = focusOn(old, 0, true);
		String text = old;
		while (!typed.startsWith(text)) {
			text = text.substring(0, text.length() - 1);
			edit(f, text);
		}
		enter(f, text, typed);
	}

	private static javax.microedition.lcdui.TextField field(javax.microedition.lcdui.Form f) {
		return (javax.microedition.lcdui.TextField) f.get(focusIndex(f));
	}

	/** Types the rest of typed after what the field holds, one character at a time. */
	private static void enter(javax.microedition.lcdui.Form f, String text, String typed) {
		for (int i = text.length(); i < typed.length(); i++) {
			edit(f, typed.substring(0, i + 1));
		}
	}

	/** One change of the focused field, as the input method makes it: its text, then the form's item state event. */
	private static void edit(javax.microedition.lcdui.Form f, String text) {
		field(f).setString(text);
		try {
			java.lang.reflect.Method changed = javax.microedition.lcdui.Form.class.getDeclaredMethod("fireItemStateListener");
			changed.setAccessible(true);
			changed.invoke(f);
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(e);
		}
		settle();
	}

	/** Runs the soft-key command with this label through the phone's display. */
	static void command(final String label) {
		Command c = poll("command " + label, () -> {
			Screen s = current();
			for (Enumeration e = s.lcduiCommands.keys(); phoneForm() != null && e.hasMoreElements();) {
				Command k = (Command) e.nextElement();
				if (k.getLabel().equals(label)) {
					return k;
				}
			}
			return null;
		});
		settle();
		from = current();
		MIDletBridge.getMIDletAccess().getDisplayAccess().commandAction(c, from.ui);
	}

	static boolean hasCommand(String label) {
		for (int i = 0; i < current().commands.size(); i++) {
			if (label.equals(((MenuItem) current().commands.elementAt(i)).getText())) {
				return true;
			}
		}
		return false;
	}

	/** Waits for a message dialog, closes it with OK and answers its message. */
	static String dialog() {
		waitFor(MessageDialog.class);
		String text = waitShown("OK");
		press("OK");
		return text.substring(1, text.indexOf('\n', 1));
	}

	/** Waits until the server stand-in has received a request containing this text; answers it. */
	static String received(final String part) {
		return poll("a request with " + part, () -> {
			for (String r : server.getReceived()) {
				if (r.contains(part)) {
					return r;
				}
			}
			return null;
		});
	}

	static int count(String part) {
		int n = 0;
		for (String r : server.getReceived()) {
			n += r.contains(part) ? 1 : 0;
		}
		return n;
	}

	/** Setup: a new games screen, as the Games command opens it. */
	static GamesScreen home() {
		from = current();
		new GamesScreen(midlet(), null).show();
		GamesScreen g = waitFor(GamesScreen.class);
		waitShown("Ninja Run");
		return g;
	}

	/** Setup: the games screen with no user logged in (logged out with the Log Out command). */
	static GamesScreen asGuest() {
		home();
		if (hasCommand("Log Out")) {
			command("Log Out");
			waitFor(GamesScreen.class);
			waitShown("Ninja Run");
		}
		return (GamesScreen) current();
	}

	/** Signs in through the Login command and the landing and login screens. */
	static void submitLogin(String user, String password) {
		command("Login");
		waitFor(LandingScreen.class);
		press("ibibologin_normal.png");
		waitFor(LoginScreen.class);
		type("Username", user);
		type("Password", password);
		press("signin_normal.png");
	}

	/** Setup: logs in from a guest's games screen, back on the games screen. */
	static void login(String user, String password) {
		asGuest();
		submitLogin(user, password);
		waitFor(GamesScreen.class);
		waitShown("Ninja Run");
	}

	/** Setup: logged in as this user, on a new games screen. */
	static void loggedIn(String user, String password) {
		User u = AppStore.loadUser();
		if (u == null || !u.getEmail().startsWith(user + "@")) {
			login(user, password);
		} else {
			home();
		}
	}
}
