/*
 * Shows one contact as a selectable row: the avatar in West, a name and status column in Center
 * and an arrow icon in East. Both selection states use the same compound border, built around a
 * one-pixel line. The constructor assembles the name and sets the status. When needed, it also
 * starts a background avatar fetch. Key -5 or any pointer press hands the stored profile to
 * ContactBrowseScreen.openProfile.
 */
package unnamed;

public final class ProfileRow extends Panel   {
	
	private StyledLabel nameLabel;
	private StyledLabel statusLabel;
	private TextItem avatarView;
	private final UserProfile profile;
	private final ContactBrowseScreen listener;
	private TextItem arrowIcon;
	
	public ProfileRow(ContactBrowseScreen screen, UserProfile sc, Item previous)	{
		super();
		
		nameLabel = new StyledLabel(FontRegistry.getHeadlineFont());
		statusLabel = new StyledLabel(FontRegistry.getSubTextFont());
		avatarView = new TextItem("");
		
		setLayout(new RegionLayout());
		listener = screen;
		profile = sc;
	
		getSelectedStyle().setBgColor(0x9999ff);
		getSelectedStyle().setBgTransparency(100);
		
		setFocusable(true);
		
		Panel namePanel = new Panel(new Layout(2));
		nameLabel.setWrapping(false);
		nameLabel.getStyle().setFont(FontRegistry.getHeadlineFont());
		nameLabel.getStyle().setPadding(0,0,0,0);
		statusLabel.getStyle().setPadding(0,0,0,0);
		statusLabel.getStyle().setPadding(0, 2, 0, 0);
		namePanel.add(nameLabel);
		namePanel.add(statusLabel);
		arrowIcon = new TextItem(AppStore.loadImage("arrow_icon.png"));
		addAt("West", avatarView);
		addAt("Center", namePanel);
		addAt("East", arrowIcon);
		
		
		getSelectedStyle().setBorder(Border.compound( null, Border.line(1), null, null   ));
		getUnselectedStyle().setBorder(Border.compound( null, Border.line(1), null, null   ));
		
		// Parts that are null or the string "null" are dropped. First "Ann" and last "Lee" give
		// "Ann Lee", while a missing first name with last "Lee" gives " Lee" with a leading space.
		String name = "";
		if ((!"null".equals(sc.getFirstName())) && (sc.getFirstName() != null))
		{
			name += sc.getFirstName();
		}
		if ((!"null".equals(sc.getLastName())) && (sc.getLastName() != null))
		{
			name += " " + sc.getLastName();
		}
		nameLabel.setText(name);
		
		setSelectable(true);
		
		// A null status leaves the status label without text set here.
		if (sc.getStatus() != null   )   {
			statusLabel.setText(sc.getStatus()  );
		}
		
		// fetch the avatar when none or only the default one is set
		if (sc.getAvatarName()  == null  || sc.getAvatarName().equals(AppStore.getAvatar())   )
		{
			if ( sc.getAvatarUrl() != null && !"null".equals(sc.getAvatarUrl())  ) {
				new Thread(new ImageLoadTask(sc.getAvatarUrl(), namePanel,   sc, avatarView)).start(); 
			}
			
		}
		
		// The stored avatar name is applied right away, even when a fetch was also started above.
		if (sc.getAvatarName() != null)
		{
			avatarView.setIcon(sc.getAvatarName());
		}
		
		if (previous != null)	{
			attachMenu(previous);
		}
		
		
		
	}
	
	public final void handleKey(int key) {
		if (key == -5 )  {
			listener.openProfile(profile);
		}
	}
	public final void handlePointer(int x, int y) {
		listener.openProfile(profile);
	}
}
