/*
 * Provides a non-focusable, borderless, non-truncating label whose font is set on the normal,
 * selected and unselected styles alike; constructors without a font use the news font.
 */
package unnamed;

public final class StyledLabel extends BaseLabel {
	
	public StyledLabel(TextStyle f) {
		this(f, false);
	}

	private StyledLabel(TextStyle f, boolean withColor) {
		applyStyle(f);
	}
	public StyledLabel() {
		this(false);
	}
	
	
	private StyledLabel(boolean withColor) {
		resetStyle(false );
	}
	
	private StyledLabel(String text, TextStyle f  , boolean withColor) {
		super(text);
		
		applyStyle(f);
	}
	
	
	public StyledLabel(String text, TextStyle f   ) {
		this(text, f, false);
	}

	public StyledLabel(String text, boolean withColor) {
		super(text);
		resetStyle(false );
	}
	
	public StyledLabel(String text) {
		this(text, false);
	}
	
	private void resetStyle(boolean withColor) {
		applyStyle(FontRegistry.getNewsFont());
	}
	
	
	
	private void applyStyle(TextStyle f) {
		
		
		getStyle().setFont(f);
		getSelectedStyle().setFont(f);
		getUnselectedStyle().setFont(f);
		
		setTruncated(false);
		setFocusable(false);
		
		getStyle().setBorder(Border.none());
	}
	
	
	
	/**
	 * A trailing space is always appended: "Bob" is stored as "Bob ", and null becomes a single
	 * space, so the base label is never given null.
	 */
	public final void setText(String text) {
		if (text != null) {
			super.setText(text + " ");
		}
		else
		{
			super.setText(" ");
		}
	}
	
}
