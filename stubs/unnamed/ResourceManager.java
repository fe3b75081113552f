// Stand-in for the missing UI toolkit: holds the theme (a resource bundle) and the look and feel.
package unnamed;

import java.util.Hashtable;

public class ResourceManager {
	private static final ResourceManager instance = new ResourceManager();
	private final LookAndFeel lookAndFeel = new LookAndFeel();
	Hashtable theme = new Hashtable();

	public static ResourceManager getInstance() { return instance; }

	public void setTheme(Hashtable theme) { this.theme = theme; }

	public LookAndFeel getLookAndFeel() { return lookAndFeel; }

	/** Look and feel: whether the two soft buttons swap sides. */
	public static class LookAndFeel {
		private boolean reverseSoftButtons;

		public void setReverseSoftButtons(boolean reverse) { reverseSoftButtons = reverse; }
	}
}
