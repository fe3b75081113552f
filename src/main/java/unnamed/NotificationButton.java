/*
 * Makes a borderless icon button from the notification icon, with one background image when
 * unselected and another shared by the selected and pressed states.
 */
package unnamed;

public final class NotificationButton extends ItemButton {
	 
	public NotificationButton() {

		setImage( AppStore.getNotifIcon()  );
		
		getSelectedStyle().setBorder(Border.none());
		getUnselectedStyle().setBorder(Border.none());
		
		
		getPressedStyle().setBorder(Border.none());
		
		getSelectedStyle().setBgImage(AppStore.loadResourceImage("SubMenu")  );
		
		getUnselectedStyle().setBgImage( AppStore.loadResourceImage("MainMenu")  );
		getPressedStyle().setBgImage( AppStore.loadResourceImage("SubMenu")  );

	}
	
	
}
