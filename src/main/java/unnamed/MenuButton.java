package unnamed;

/**
* Button for menus, with separate styles for its normal, selected and disabled states.
*/
public class MenuButton extends ItemButton
{
	/**
	* Construct with provided strings.
	*
	* @param unselectedImage normal image
	* @param selectedImage selected image
	*/
	public MenuButton(String unselectedImage, String selectedImage)
	{
		// The button image is selectedImage, while setSelectedImage below gets unselectedImage.
		super(AppStore.loadImage(selectedImage));

		// All three states share padding 4 and start from the default font.
		getNormalStyle().setPadding(4);
		getSelectedStyle().setPadding(4);
		getDisabledStyle().setPadding(4);

                getNormalStyle().setFont(Font.createDefault());
                getSelectedStyle().setFont(Font.createDefault());
                getDisabledStyle().setFont(Font.createDefault());

		setSelectedImage(AppStore.loadImage(unselectedImage));
		// Normal and disabled backgrounds use unselectedImage; only the selected state uses
		// selectedImage.
		getNormalStyle().setBackgroundImage(AppStore.loadImage(unselectedImage));
		getSelectedStyle().setBackgroundImage(AppStore.loadImage(selectedImage));
		getDisabledStyle().setBackgroundImage(AppStore.loadImage(unselectedImage));
	}

	/**
	* Construct with provided label string.
	*
	* @param l specifies the button label
	*/
	public MenuButton(String l)
	{
		// this() applies the default white styles before the label is set.
		this();
		setLabel(l);
	}

	/**
	* Plain constructor with default styles.
	*
	*/
	public MenuButton()
	{
            // Every state clears its background image and uses a white background with blue text.
            getSelectedStyle().setBackgroundImage(null);
            getSelectedStyle().setBackgroundColor(0xffffff);

            getSelectedStyle().setTextColor(0x0000ff);

            getSelectedStyle().setFont(Font.createDefault());
            // Replaces the default font just set. Selected ends with the plain font, normal and
            // disabled with the small font.
            getSelectedStyle().setFont(FontRegistry.getPlainFont());

            getNormalStyle().setBackgroundImage(null);
            getNormalStyle().setTextColor(0x0000ff);
            getNormalStyle().setBackgroundColor(0xffffff);
            getNormalStyle().setFont(Font.createDefault());
            getNormalStyle().setFont(FontRegistry.getSmallFont());

            getDisabledStyle().setBackgroundImage(null);
            getDisabledStyle().setTextColor(0x0000ff);
            getDisabledStyle().setBackgroundColor(0xffffff);
            getDisabledStyle().setFont(Font.createDefault());
            getDisabledStyle().setFont(FontRegistry.getSmallFont());
			setMargin(4);
	}

        public MenuButton(MenuSection section,boolean current) {
            super(section.getName());
            if(current)
                getSelectedStyle().setFont(AppStore.loadResourceImage("SubMenu"));
            else{
                getSelectedStyle().setFont(AppStore.loadResourceImage("MainMenu"));
                getSelectedStyle().setTextColor(0xffffff);
            }
                // Whatever current is, selected text ends white.
                getSelectedStyle().setTextColor(0xffffff);
            getSelectedStyle().setFont(Font.createDefault());
            // Each state's loaded image is replaced twice. All three states end with the bold font,
            // so the loaded images never stay.
            getSelectedStyle().setFont(FontRegistry.getBoldFont());
            getNormalStyle().setFont(AppStore.loadResourceImage("Normal"));
            getNormalStyle().setTextColor(0x990099);
            getNormalStyle().setFont(Font.createDefault());
            getNormalStyle().setFont(FontRegistry.getBoldFont());
            getDisabledStyle().setFont(AppStore.loadResourceImage("SubMenu"));
            getDisabledStyle().setTextColor(0xffffff);
            getDisabledStyle().setFont(Font.createDefault());
            getDisabledStyle().setFont(FontRegistry.getBoldFont());
        }



}
