/*
 * Menu command that ends the MIDlet through notifyDestroyed, which does not call destroyApp; the
 * owner argument is unused.
 */
package unnamed;

import com.taltavik.ibibogames.midlet.IbiboMidlet;

final class ExitCommand extends MenuItem {
	private final IbiboMidlet midlet;

	ExitCommand(BaseScreen owner, String title, IbiboMidlet midlet) {
		super(title);
		this.midlet=midlet;
	}

	public final void onCommand(ActionEvent ctx) {
		midlet.notifyDestroyed();
	}
}
