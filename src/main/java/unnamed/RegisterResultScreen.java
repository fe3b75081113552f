/*
 * Shows the outcome of a registration as a column of labels, chosen by the result string of the
 * User returned from the service.
 */
package unnamed;

import com.taltavik.ibibogames.midlet.IbiboMidlet;

public final class RegisterResultScreen extends BaseScreen {
	private StyledLabel[] items;

	public RegisterResultScreen(IbiboMidlet midlet, BaseScreen parent, User user) {
		super(midlet, parent, (byte) 0);
		setLayout(new Layout(2));
		if (user.getResult().equals("success")) {
			this.items = new StyledLabel[1];
			this.items[0] = new StyledLabel(new StringBuffer().append(
					"Congratulations!!Your Playzone user name is: ").append(user.getUserName()).toString(),
					false);
		} else if (user.getResult().equals("ibiboId already taken")) {
			// One header label plus one per suggestion, so three suggestions make an array of
			// four.
			this.items = new StyledLabel[user.getSuggestions().size() + 1];
			this.items[0] = new StyledLabel("Playzone Id already taken. You can choose from:", false);
			for (int i = 0; i < user.getSuggestions().size(); i++) {
				String suggestion = (String) user.getSuggestions().elementAt(i);
				this.items[i + 1] = new StyledLabel(suggestion, false);
			}
		} else if (user.getResult().equals("fail")) {
			this.items = new StyledLabel[1];
			this.items[0] = new StyledLabel(user.getMessage(), false);
		}
		// RegisterTask creates this screen only for the three result strings handled above.
		for (int i = 0; i < this.items.length; i++) {
			add(this.items[i]);
		}
	}

	protected final MenuSection currentSection() {
		return MenuSections.loginSection;
	}
}
