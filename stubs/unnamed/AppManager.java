// Stand-in for the missing UI toolkit: the display manager (also asked as UiDispatcher, Display and
// FocusManager). It binds to the MIDlet's lcdui Display, keeps the current screen, pushes it onto
// its lcdui Form, and turns the phone's commands, presses and edits into toolkit calls.
package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.ItemStateListener;
import javax.microedition.midlet.MIDlet;

public final class AppManager implements CommandListener, ItemStateListener, Runnable {
	private static final AppManager instance = new AppManager();

	private Display display;
	private Thread uiThread;
	private boolean pending;
	private Screen current;
	/** The lcdui form last handed to the phone's display. */
	private javax.microedition.lcdui.Form shown;
	int width = 240, height = 320;
	/** The item last pressed or edited on the phone. */
	Item focused;

	public static void init(MIDlet midlet) {
		instance.display = Display.getDisplay(midlet);
		Canvas canvas = new Canvas() {
			protected void paint(Graphics g) {}
		};
		instance.width = canvas.getWidth();
		instance.height = canvas.getHeight();
		instance.display.callSerially(new Runnable() {
			public void run() {
				instance.uiThread = Thread.currentThread();
			}
		});
	}

	public static AppManager getInstance() { return instance; }

	public synchronized Screen getCurrent() { return current; }

	/** True on lcdui's event thread; without a display every thread is the UI thread. */
	public boolean isUiThread() { return display == null || Thread.currentThread() == uiThread; }

	public void invokeLater(Runnable r) {
		if (display == null) {
			r.run();
		} else {
			display.callSerially(r);
		}
	}

	public boolean isFocused(Item item) { return focused == item; }

	/** Key sounds: the stand-in plays none. */
	public boolean isEnabled() { return false; }
	public void playSound(String name) {}

	/** The game action of a key code (8 = fire for the fire key -5). */
	public int getKeyAction(int key) { return key == -5 ? Canvas.FIRE : 0; }

	/** Makes s current; a form remembers the screen it covers (not a loading form under a dialog). */
	synchronized void show(Screen s) {
		if (s instanceof Form) {
			Form f = (Form) s;
			if (f.hidePending) {
				f.hidePending = false;
				return;
			}
			if (current != f) {
				Screen under = current;
				if (under instanceof BaseForm && !(f instanceof BaseForm)) {
					under = ((Form) under).previous;
				}
				f.previous = under;
			}
			f.showing = true;
		}
		current = s;
		push();
	}

	/** Goes back to what f covered; a hide before its show cancels that show. */
	synchronized void hide(Form f) {
		if (!f.showing) {
			f.hidePending = true;
			return;
		}
		f.showing = false;
		if (current == f && f.previous != null) {
			current = f.previous;
			push();
		}
	}

	/** Shows a change of the current screen (root is the top of the changed item) soon. */
	synchronized void refresh(Item root) {
		if (root == current && display != null && !pending) {
			pending = true;
			display.callSerially(this);
		}
	}

	public void run() {
		synchronized (this) {
			pending = false;
			push();
		}
	}

	/**
	 * Hands the current screen's form to the phone. lcdui runs the hideNotify of the form it replaces
	 * after the next one shows, and that unsets the focus: so a form is handed on only once, and a
	 * screen shown again after another one gets a new form, which no late hideNotify reaches.
	 */
	private void push() {
		if (display == null || current == null) {
			return;
		}
		if (current.ui != null && current.ui != shown) {
			current.ui.deleteAll();
			current.ui = null;
		}
		javax.microedition.lcdui.Form form = current.build(this);
		if (shown != form) {
			shown = form;
			display.setCurrent(form);
		}
	}

	public void commandAction(Command c, javax.microedition.lcdui.Displayable d) {
		MenuItem item = (MenuItem) getCurrent().lcduiCommands.get(c);
		if (item != null) {
			item.onCommand(new ActionEvent(item, -1, -1));
		}
	}

	/** An edit of a field, or the fire key on a pressable; a field left for another item loses the focus. */
	public void itemStateChanged(javax.microedition.lcdui.Item ui) {
		Object[] t = (Object[]) getCurrent().targets.get(ui);
		if (t == null) {
			return;
		}
		Item was = focused;
		focused = (Item) t[0];
		if (was != focused && was instanceof TextField) {
			((TextField) was).focus(false);
		}
		if (ui instanceof javax.microedition.lcdui.TextField) {
			((TextField) focused).edited(((javax.microedition.lcdui.TextField) ui).getString(), was != focused);
		} else {
			focused.press(((Integer) t[1]).intValue());
		}
	}
}
