/*
 * Builds a menu entry button. Its unselected, selected and pressed styles share one bold small
 * font, and only the pressed style gets a one-pixel line border.
 */
package unnamed;

public class DropdownMenuItem  extends ItemButton {

	public DropdownMenuItem(String text)	{
		this();
		setLabel(text);
	}
		
	public DropdownMenuItem() {
			getUnselectedStyle().setBgImage( AppStore.loadResourceImage("UnselectedDropdown")  );
			getUnselectedStyle().setFgColor(0x0000ff);
			getUnselectedStyle().setBorder(Border.none());
			getUnselectedStyle().setFont( FontRegistry.getBoldSmallFont() );
			
			getSelectedStyle().setBgImage( AppStore.loadResourceImage("SubMenu")  );
			getSelectedStyle().setFgColor(0xffffff);
			getSelectedStyle().setBorder(Border.none());
			getSelectedStyle().setFont( FontRegistry.getBoldSmallFont() );
			
			getPressedStyle().setBgImage( AppStore.loadResourceImage("SubMenu")  );
			getPressedStyle().setFgColor(0xffffff);
			getPressedStyle().setBorder(Border.line(1, 0x990099));
			getPressedStyle().setFont( FontRegistry.getBoldSmallFont() );
			setAlignment(4);
		}
		
		/**
		 * Delegates to the text constructor first, so styles and label are set before the
		 * NumberInputListener is built from this item and the given PageListener.
		 */
		DropdownMenuItem(String s, PageListener input) {
			this(s);
			addActionListener( new NumberInputListener(this, input)  );
		}
	

}
