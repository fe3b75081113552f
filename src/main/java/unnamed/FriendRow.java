/*
 * Builds a focusable row with the avatar on the west, an arrow icon on the east and the first name
 * in the centre, using the same compound line border when selected or not. When the profile has no
 * image or still shows the shared default avatar, and has a usable URL, a background ImageLoadTask
 * starts with the URL, the centre panel, the profile and the avatar item. The fire key or any
 * pointer event hands the profile to FriendsPage.openProfile.
 */
package unnamed;

/**
 * Row showing a user's avatar and name; selecting it opens the profile.
 */
public final class FriendRow extends Panel {
	private StyledLabel titleLabel;
	private TextItem avatarIcon;
	private final UserProfile item;
	private final FriendsPage listener;
	private TextItem arrowIcon;

	public FriendRow(FriendsPage listener,UserProfile item,Item delimiter) {
		titleLabel = new StyledLabel(FontRegistry.getHeadlineFont());
		avatarIcon=new TextItem("");
		Panel navigationPanel=new Panel(new Layout(2));
		arrowIcon=new TextItem(AppStore.loadImage("arrow_icon.png"));
		
		setLayout(new FlowLayout());

		this.listener=listener;
		this.item=item;
		this.getSelectedStyle().setBgColor(0x9999ff);
		this.getSelectedStyle().setBgTransparency(100);
		setStretch(true);
		titleLabel.setEditable(false);
		titleLabel.getStyle().setFont(FontRegistry.getHeadlineFont());
		titleLabel.getStyle().setMargin(0, 0, 0, 0);
		addConstrained("West",avatarIcon);
		addConstrained("East", arrowIcon);
		navigationPanel.add(titleLabel);
		addConstrained("Center", navigationPanel);
		titleLabel.setText(item.getFirstName());
		getSelectedStyle().setBorder(Border.compound(null, Border.line(1), null, null));
		getUnselectedStyle().setBorder(Border.compound(null, Border.line(1), null, null));
		// This compares by identity with the shared avatar instance. A URL that is null or the
		// text "null" means there is nothing to fetch.
		if(item.getImage()==null||item.getImage()==AppStore.getAvatar()){
			String url=item.getImageUrl();
			avatarIcon.setIcon(item.getImage());
			if(url!=null&&!"null".equals(url)){
				new Thread(new ImageLoadTask(url, navigationPanel,item,avatarIcon)).start();
			}
		}
		
		if(delimiter!=null){
			setSeparator(delimiter);
		}
		setFocusable(true);
	}
	/**
	 * Opens the profile when the fire key (-5) is pressed.
	 */
	public final void handleKey(int k) {
		if(k==-5){
			listener.openProfile(item);
		}
	}
	
	public final void handlePointer(int x, int y) {
		listener.openProfile(item); 
	}

}
