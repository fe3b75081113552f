package unnamed;

/**
 * A notification-icon button with no border in any state. The selected and pressed states share
 * the "SubMenu" background.
 */
public final class MainMenuItem extends ItemButton {
	 
	public MainMenuItem() {

		setImage( AppStore.getNotifIcon()  );
		
		getSelectedStyle().setBorder(Font.none());
		getUnselectedStyle().setBorder(Font.none());
		
		
		getPressedStyle().setBorder(Font.none());
		
		getSelectedStyle().setBgImage(AppStore.loadFont("SubMenu")  );
		
		getUnselectedStyle().setBgImage( AppStore.loadFont("MainMenu")  );
		getPressedStyle().setBgImage( AppStore.loadFont("SubMenu")  );

	}
	
	
}
