package unnamed;

/**
 * Holds the fields of one list entry. The setters do no checks, so any string or icon may be null.
 * The id is the title slot; selected, also asked as loaded, is false until it is set.
 */
public abstract class ListItem {

	private String title;
	private String url;
	private String text;
	private Image icon;
	
	private boolean selected;
	

	public final String getTitle() {
		return title;
	}

	
	public final void setTitle(String title) {
		this.title = title;
	}

	
	public final String getUrl() {
		return url;
	}

	
	public final void setUrl(String url) {
		this.url = url;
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

	
	public final void setIcon(Image icon) {
		this.icon = icon;
	}
	
	public final String getId() {
		return title;
	}

	public final boolean isSelected() {
		return selected;
	}
	
	public final void setSelected(boolean selected) {
		this.selected = selected;
	}

	public final boolean isLoaded() {
		return selected;
	}

	public final void setLoaded(boolean loaded) {
		this.selected = loaded;
	}
}
