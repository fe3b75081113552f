// Stand-in for the missing UI toolkit: an image (wraps an lcdui Image) and the name it was loaded from.
package unnamed;

import java.io.IOException;

public class Image {
	final javax.microedition.lcdui.Image image;
	final String name;

	Image(javax.microedition.lcdui.Image image, String name) {
		this.image = image;
		this.name = name;
	}

	/** A blank mutable image to draw on. */
	public static Image create(int width, int height) { return new Image(javax.microedition.lcdui.Image.createImage(width, height), null); }

	/** Reads an image from the MIDlet's resources; its name is the file name. */
	public static Image load(String path) throws IOException {
		return new Image(javax.microedition.lcdui.Image.createImage(path), path.substring(path.lastIndexOf('/') + 1));
	}

	public static Image createImage(byte[] data, int offset, int length) {
		return new Image(javax.microedition.lcdui.Image.createImage(data, offset, length), null);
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

	public javax.microedition.lcdui.Image getImage() { return image; }
	public String getName() { return name; }
}
