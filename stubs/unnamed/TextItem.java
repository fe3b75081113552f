// Stand-in for the missing UI toolkit: an item showing a text or an image (ItemButton extends it).
package unnamed;

public class TextItem extends Item {
	public TextItem() {}

	public TextItem(String text) { this.text = text; }

	public TextItem(Image image) { this.image = image; }
}
