/*
 * Entry screen with login and create-account buttons over a full-screen image. show() sends a
 * stored user straight to GamesScreen. Otherwise it builds the two buttons with vertical padding
 * worked out from the screen height. nextSection is kept for the login flow through
 * getNextSection.
 */
package unnamed;

import com.taltavik.ibibogames.midlet.IbiboMidlet;

public final class LandingScreen extends BaseScreen {

    private final MenuSection nextSection;
    private Panel contentPanel;
    private int buttonY;

    public LandingScreen(IbiboMidlet midlet, BaseScreen caller, MenuSection nextSection) {
        super(midlet, caller, (byte) 0);
        this.nextSection = nextSection;
        setLayout(new Layout(2));
        // Landscape screens, where height is less than width, get landing_240; all others get
        // landing_320.
        if (getHeight() < getWidth()) {
            getStyle().setBackground(AppStore.loadImage("landing_240.jpg"));

        } else {
            getStyle().setBackground(AppStore.loadImage("landing_320.jpg"));
        }
        getStyle().setAlpha(255);
    }

    public void show() {
        super.show();
        final User user;
        // A stored user goes straight to GamesScreen. super.show() has already run, so the layout
        // is refreshed after the panel is added.
        if ((user = AppStore.loadUser()) == null) {
            MenuButton loginButton = new MenuButton("ibibologin_pressed.png", "ibibologin_normal.png");
            // For a 320-pixel height: buttonY 77, top 47, bottom 102. A 200-pixel height gives top
            // -13, so the padding is skipped and the default is used.
            buttonY = (getHeight() - 165) / 2;
            int topPadding = buttonY - 30;
            int bottomPadding = buttonY + 25;
            if (topPadding > 0
                    && bottomPadding > 0
                    && buttonY > 0) {
                loginButton.getFocusedStyle().setPadding(0, 0, topPadding, bottomPadding);
                loginButton.getSelectedStyle().setPadding(0, 0, topPadding, bottomPadding);
                loginButton.getNormalStyle().setPadding(0, 0, topPadding, bottomPadding);
            }
            loginButton.addActionListener(new LoginButtonListener(this));
            final MenuButton registerButton = new MenuButton("create_pressed.png", "create_normal.png");
            // The register button uses different offsets: at a 320-pixel height, buttonY 80, top
            // 48, bottom 107.
            buttonY = (getHeight() - 160) / 2;
            topPadding = buttonY - 32;
            bottomPadding = buttonY + 27;
            if (buttonY > 0
                    && topPadding > 0
                    && bottomPadding > 0) {
                registerButton.getFocusedStyle().setPadding(0, 0, topPadding, bottomPadding);
                registerButton.getSelectedStyle().setPadding(0, 0, topPadding, bottomPadding);
                registerButton.getNormalStyle().setPadding(0, 0, topPadding, bottomPadding);
            }
            registerButton.addActionListener(new CreateAccountListener(this));
            contentPanel = new Panel(new Layout(2));
            contentPanel.setWidth(getWidth());
            contentPanel.setHeight(getHeight());
            contentPanel.add(loginButton);
            contentPanel.add(registerButton);
            // The first padding value is half the width, plus 50 in landscape: width 320 in
            // landscape gives 210.
            if (getHeight() < getWidth()) {
                contentPanel.getStyle().setPadding((getWidth()/2) +50, 0, 0, 0);
            }else{
                 contentPanel.getStyle().setPadding((getWidth()/2), 0, 0, 0);
            }
            
            addItem(contentPanel);
            refreshLayout();
        } else {
            new GamesScreen(midlet, null).show();
        }
    }

    /**
     * No header on this screen.
     */
    protected Panel createHeader() {
        return null;
    }

    /**
     * No menu section is marked while this screen is shown.
     */
    protected MenuSection currentSection() {
        return null;
    }

    /**
     * Read by LoginButtonListener to pass on to the login screen.
     */
    static MenuSection getNextSection(LandingScreen screen) {
        return screen.nextSection;
    }

}
