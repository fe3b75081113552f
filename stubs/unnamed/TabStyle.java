// Stand-in for the missing UI toolkit: a style (paddings, margins, colours, background image, font,
// border, bounds). It keeps what is set and gives it back; TextStyle, Font and AppFont extend it.
package unnamed;

public class TabStyle {
	int[] padding = new int[4], margin = new int[4], bounds = new int[4];
	int bgColor = -1, fgColor = -1, alpha = 255, size, style, spacing, width;
	Image bgImage;
	Object font;
	Border border;

	public void setPadding(int all) { setPadding(all, all, all, all); }
	/** Paddings and margins: four sides, in the order the callers give them. */
	public void setPadding(int a, int b, int c, int d) { padding = new int[] {a, b, c, d}; }
	public void setMargin(int a, int b, int c, int d) { margin = new int[] {a, b, c, d}; }
	public void setBounds(int x, int y, int w, int h) { bounds = new int[] {x, y, w, h}; }

	public void setBgColor(int rgb) { bgColor = rgb; }
	public void setBackgroundColor(int rgb) { bgColor = rgb; }
	public void setFgColor(int rgb) { fgColor = rgb; }
	public void setTextColor(int rgb) { fgColor = rgb; }
	public void setForegroundColor(int rgb) { fgColor = rgb; }

	public void setBgImage(Image image) { bgImage = image; }
	public void setBackgroundImage(Image image) { bgImage = image; }
	public void setBackground(Image image) { bgImage = image; }
	public Image getBgImage() { return bgImage; }

	/** Takes a Font, an AppFont or an image; getFont gives back the last Font or AppFont. */
	public void setFont(Object f) { font = f; }
	public void setTextFont(AppFont f) { font = f; }
	public Font getFont() { return font instanceof Font ? (Font) font : null; }
	public void setBorder(Border b) { border = b; }

	public void setBgTransparency(int a) { alpha = a; }
	public void setAlpha(int a) { alpha = a; }
	public void setOpacity(int a) { alpha = a; }
	public void setSize(int s) { size = s; }
	public int getSize() { return size; }
	public void setStyle(int s) { style = s; }
	public int getStyle() { return style; }
	public void setSpacing(int s) { spacing = s; }
	public void setWidth(int w) { width = w; }
}
