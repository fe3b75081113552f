/*
 * Renders one list row, with a headline label above a text item. updateItem fills this single
 * reused panel from each item and returns it.
 */
package unnamed;

public final class ProfilePanel extends BaseRowPanel implements Renderer {
    private StyledLabel info;
    private TextItem body;
    
    public ProfilePanel() {
        super();
        setLayout(new BorderLayout());
        info = new StyledLabel(FontRegistry.getHeadlineFont());
        body = new TextItem();
        add("North", info);
        add("Center", body);
    }
    
    public final Item updateItem(ListView list,
            Object item, int index, boolean isSelected) {
        // A UserProfile shows its first name over its phone number, blanking either one that is
        // null. A User sets only the label and leaves the body text from the previously rendered
        // row.
        if (item != null && item instanceof UserProfile) 
        {
            UserProfile profile = (UserProfile)item;
            if (profile.getFirstName() != null) 
            {
                info.setText(profile.getFirstName());
            }
            else info.setText("");
            if (profile.getPhoneNumber() != null) 
            {
                body.setText(profile.getPhoneNumber());
            }
            else body.setText("");
        }
        else if(item != null && item instanceof User) 
        {
             User user = (User)item;
             info.setText(user.getFirstName());
        }
        return this;
    }
}
