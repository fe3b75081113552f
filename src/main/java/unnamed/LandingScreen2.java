/*
 * Splash screen that picks a portrait or landscape background by comparing width with height, and
 * on show immediately opens the games screen on top of itself.
 */
package unnamed;

import com.taltavik.ibibogames.midlet.IbiboMidlet;

public final class LandingScreen2 extends Screen {
	private final IbiboMidlet midlet;

	public LandingScreen2(IbiboMidlet midlet) {
		this.midlet = midlet;
		setLayout(new Layout(2));
		if (getWidth() < getHeight()) {
			getStyle().setBackground(AppStore.loadImage("landing_240.jpg"));
		} else {
			getStyle().setBackground(AppStore.loadImage("landing_320.jpg"));
		}
		getStyle().setOpacity(255);
	}

	public final void show() {
		super.show();
		new GamesScreen(this.midlet, null).show();
	}
}
