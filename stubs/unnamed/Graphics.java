// Stand-in for the missing UI toolkit: a drawing surface (wraps an lcdui Graphics).
package unnamed;

public class Graphics {
	final javax.microedition.lcdui.Graphics g;

	public Graphics(javax.microedition.lcdui.Graphics g) { this.g = g; }

	public void setClip(int x, int y, int width, int height) { g.setClip(x, y, width, height); }

	public void drawImage(Image image, int x, int y) {
		g.drawImage(image.getImage(), x, y, javax.microedition.lcdui.Graphics.TOP | javax.microedition.lcdui.Graphics.LEFT);
	}

}
