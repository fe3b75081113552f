/*
 * Panel that shows a profile's url slot, which UserProfile fills with the first name, as a
 * headline at the top and its phone number below it; key code -5 or any tap asks the contacts
 * screen to invite that profile.
 */
package unnamed;

public final class ProfileView extends Panel
{
    private StyledLabel     northPanel;
    private TextItem        centerPanel;

    private UserProfile     profile;
    private ContactsScreen screen;


    public ProfileView(ProfileView source, UserProfile p, ContactsScreen main)
    {
        setLayout(new BorderLayout ());
        profile = p;
        screen = main;
        getNormalStyle().setBackgroundColor(0x9999ff);
        getNormalStyle().setSpacing(100);
        setScrollable(true);
        northPanel = new StyledLabel(FontRegistry.getHeadlineFont());

       centerPanel = new TextItem();

        add("North", northPanel);
        add("Center", centerPanel);

        getItemStyle().setBorder(Border.compound(null,
                Border.line(1), null, null));

        // Each text is set only when the profile has a value, so a null leaves that item as
        // constructed.
        if(p.getUrl() != null) {
            northPanel.setText(p.getUrl());
        }
		if(p.getPhoneNumber() != null) {
			centerPanel.setText(p.getPhoneNumber());
		}

        if(source != null) {
            copyFrom(source);
        }
    }

    public final void handleKey(int keyCode)
    {
        if (keyCode == -5) {
            screen.inviteContact(profile);
        }
    }

    /**
     * Tap coordinates are ignored, so a tap anywhere on the panel invites.
     */
    public final void handleTap(int x, int y) {
        screen.inviteContact(profile);
    }
}
