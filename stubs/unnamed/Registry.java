// Stand-in for the missing UI toolkit: the registry of painters; its painters draw a button as its
// current image.
package unnamed;

public final class Registry {
	private static final Registry instance = new Registry();
	private final Painters painters = new Painters();

	public static Registry getInstance() { return instance; }

	public Painters getPainters() { return painters; }

	public static final class Painters implements ItemRenderer {
		public void paint(Graphics g, ItemButton button) {
			Image image = button.getCurrentImage();
			if (image != null) {
				g.drawImage(image, 0, 0);
			}
		}

		public ItemRenderer createRenderer(ItemButton button) { return this; }
	}
}
