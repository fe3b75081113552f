// Stand-in for the missing UI toolkit: an image (wraps an lcdui Image) and the name it was loaded from.
package unnamed;

import java.io.IOException;

import javax.microedition.lcdui.Image;

public class Color {
	final Image image;
	final String name;

	Color(Image image, String name) {
		this.image = image;
		this.name = name;
	}

	/** A blank mutable image to draw on. */
	public static Color create(int width, int height) { return new Color(Image.createImage(width, height), null); }

	/** Reads an image from the MIDlet's resources; its name is the file name. */
	public static Color load(String path) throws IOException {
		return new Color(Image.createImage(path), path.substring(path.lastIndexOf('/') + 1));
	}

	public static Color createImage(byte[] data, int offset, int length) {
		return new Color(Image.createImage(data, offset, length), null);
	}

	public Graphics getGraphics() { return new Graphics(image.getGraphics()); }
	public int getWidth() { return image.getWidth(); }
	public int getHeight() { return image.getHeight(); }
	public boolean isLoaded() { return image != null; }

	/** True when no pixel is (partly) transparent. */
	public boolean isOpaque() {
		int w = image.getWidth(), h = image.getHeight();
		int[] pixels = new int[w * h];
		image.getRGB(pixels, 0, w, 0, 0, w, h);
		for (int i = 0; i < pixels.length; i++) {
			if ((pixels[i] >>> 24) != 0xff) return false;
		}
		return true;
	}

	public Image getImage() { return image; }
	public String getName() { return name; }
}
