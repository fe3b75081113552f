package unnamed;

import static org.junit.Assert.fail;

import java.util.Enumeration;
import java.util.function.Supplier;

import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.ImageItem;
import javax.microedition.lcdui.StringItem;

import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

import com.taltavik.ibibogames.midlet.IbiboMidlet;

import gameserver.GameServer;

/**
 * Runs the app as a user does: the server stand-in on a free loopback port, the MIDlet in
 * MicroEmulator headless (one per JVM: surefire gives each test class its own), and the phone's
 * own form, pressed, typed into and read by the texts it shows. Screens change on the app's worker
 * threads, so every look is polled for up to 10 s.
 */
final class AppDriver {
	static final long TIMEOUT = 10000;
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

	/** Polls until the supplier answers something other than null or false. */
	static <T> T poll(String what, Supplier<T> check) {
		long end = System.currentTimeMillis() + TIMEOUT;
		while (true) {
			T t = check.get();
			if (t != null && !Boolean.FALSE.equals(t)) {
				return t;
			}
			if (System.currentTimeMillis() > end) {
				fail("Not seen within " + TIMEOUT / 1000 + " s: " + what + "\nThe screen (" + current() + ") shows:\n" + shown());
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

	/** The texts on the phone's form of the shown screen, one item a line. */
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
		if (ui instanceof StringItem) {
			return ((StringItem) ui).getText();
		}
		if (ui instanceof ImageItem) {
			return String.valueOf(((ImageItem) ui).getAltText());
		}
		if (ui instanceof javax.microedition.lcdui.TextField) {
			return ((javax.microedition.lcdui.TextField) ui).getString();
		}
		if (ui instanceof ChoiceGroup) {
			return ((ChoiceGroup) ui).getString(0);
		}
		return "";
	}

	/** Waits until every text shows as a line of the shown screen; answers what it shows. */
	static String waitShown(final String... texts) {
		return poll("texts " + String.join(", ", texts), () -> {
			String s = "\n" + shown();
			for (String t : texts) {
				if (!s.contains("\n" + t + "\n")) {
					return null;
				}
			}
			return s;
		});
	}

	/** The pressable or editable item whose shown text has this line, with its target and row. */
	private static Object[] target(final String line) {
		return poll("an item showing " + line, () -> {
			synchronized (AppManager.getInstance()) {
				Screen s = current();
				for (int i = 0; s != null && s.ui != null && i < s.ui.size(); i++) {
					javax.microedition.lcdui.Item ui = s.ui.get(i);
					Object[] t = (Object[]) s.targets.get(ui);
					if (t != null && ("\n" + text(ui) + "\n").contains("\n" + line + "\n")) {
						return new Object[] {ui, t[0], t[1]};
					}
				}
			}
			return null;
		});
	}

	/** Presses the button, row or list row that shows this text, as the phone's fire key does. */
	static void press(String line) {
		Object[] t = target(line);
		from = current();
		AppManager.getInstance().focused = (Item) t[1];
		((Item) t[1]).press(((Integer) t[2]).intValue());
	}

	/** Types into the field that shows this text (its hint), as an edit on the phone. */
	static void type(String shownText, String typed) {
		Object[] t = target(shownText);
		from = current();
		((TextField) t[1]).edited(typed);
	}

	/** Runs the soft-key command with this label. */
	static void command(final String label) {
		Command c = poll("command " + label, () -> {
			Screen s = current();
			for (Enumeration e = s.lcduiCommands.keys(); s.ui != null && e.hasMoreElements();) {
				Command k = (Command) e.nextElement();
				if (k.getLabel().equals(label)) {
					return k;
				}
			}
			return null;
		});
		from = current();
		AppManager.getInstance().commandAction(c, from.ui);
	}

	static boolean hasCommand(String label) {
		for (int i = 0; i < current().commands.size(); i++) {
			if (label.equals(((MenuItem) current().commands.elementAt(i)).getText())) {
				return true;
			}
		}
		return false;
	}

	/** Waits for a message dialog, answers its text and closes it with OK. */
	static String dialog() {
		waitFor(MessageDialog.class);
		String text = shown();
		press("OK");
		return text.substring(0, text.indexOf('\n'));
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

	/** Opens the games screen anew with the section button, as a user going home does. */
	static GamesScreen home() {
		press("Games");
		GamesScreen g = waitFor(GamesScreen.class);
		waitShown("Ninja Run");
		return g;
	}

	/** Logs in through the Login command, the landing and login screens; ends on the games screen. */
	static void login(String user, String password) {
		command("Login");
		waitFor(LandingScreen.class);
		press("ibibologin_normal.png");
		waitFor(LoginScreen.class);
		type("Username", user);
		type("Password", password);
		press("signin_normal.png");
		waitFor(GamesScreen.class);
		waitShown("Ninja Run");
	}
}
