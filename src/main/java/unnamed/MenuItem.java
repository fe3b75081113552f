/*
 * A menu entry holding display text, an optional icon, a type number and visibility and focus
 * flags. It also acts as an ActionListener whose onCommand does nothing unless a subclass
 * overrides it.
 */
package unnamed;

public class MenuItem implements ActionListener {

	private boolean visible;
	private Image icon;
	private String text;
	private boolean focusable;
	private int type;

	public MenuItem(String text) {
		visible = true;
		focusable = true;
		this.text = text;
	}

	public MenuItem(String text, Image icon) {
		visible = true;
		focusable = true;
		this.text = text;
		this.icon = icon;
	}
	
	public MenuItem(String text, int type) {
		visible = true;
		focusable = true;
		this.text = text;
		this.type = type;		
	}

	public final int getType() {
		return type;
	}

	public final String getText() {
		return text;
	}

	public final void setText(String text) {
		this.text = text;
	}

	public final Image getIcon() {
		return icon;
	}

	public String toString() {
		return text;
	}

	public boolean equals(Object o) {
		if (!(o instanceof MenuItem))
			return false;
		// Equal when the exact class, the text, the icon identity and the type all match; two null
		// texts count as equal.
		if (((MenuItem) o).text == null)
			return o != null && o.getClass() == getClass() && text == null
					&& ((MenuItem) o).icon == icon && ((MenuItem) o).type == type;
		else
			return o != null && o.getClass() == getClass()
					&& ((MenuItem) o).text.equals(text)
					&& ((MenuItem) o).icon == icon  && ((MenuItem) o).type == type;
	}

	public int hashCode() {
		// Hashes only the class and the type, so equal items share a hash, while items that differ
		// only in text or icon collide.
		return getClass().hashCode() + type;
	}

	public void onCommand(ActionEvent actionEvent) {
	}

	final void hide(boolean hide) {
		visible = false;
	}

	final boolean isVisible() {
		return visible;
	}

	public final boolean isFocusable() {
		return focusable;
	}
}
