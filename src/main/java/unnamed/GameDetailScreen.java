/*
 * Shows one game's details: promo image, icon, title, developer, player count, up to five
 * recent-player avatars, description and a play or install button. A game not yet marked loaded is
 * fetched on a worker thread first, and run() then calls show() again. Both list listeners here
 * mark the game loaded before building the screen, so from them the fetch is skipped. Images load
 * on their own threads and are drawn into items that are already on the screen. The play button
 * hands off to PlayButtonListener, which ends in launchGame.
 */
package unnamed;

import com.taltavik.ibibogames.midlet.IbiboMidlet;

import java.util.Vector;

import javax.microedition.io.ConnectionNotFoundException;

public final class GameDetailScreen extends BaseScreen implements Runnable {

    /**
     * Starts as an empty panel and is replaced only when recent users exist, so show() always adds
     * a non-null panel.
     */
    private Panel thumbnails = new Panel();
    private Panel detailsPanel;
    /**
     * Read once when the screen is built; run() uses it to build the request parameters.
     */
    private User user = AppStore.loadUser();
    private GameInfo game;
    private DropdownMenuItem playButton;

    /**
     * The thread starts before showLoadingScreen(), so run() may finish while the loading screen
     * is still being shown.
     */
    public GameDetailScreen(IbiboMidlet midlet, BaseScreen caller, GameInfo game) {
        super(midlet, caller, (byte) 0);
        setLayout(new Layout(2));
        this.game = game;
        if (!game.isLoaded()) {
            final Thread t = new Thread(this);
            t.start();
            showLoadingScreen();
        }
    }

    /**
     * Worker body. It sends "u=<id>;e=<email>;" with a trailing semicolon and replaces game with
     * the fetched copy, marked loaded, then shows it. On ConnectionError it hides the loading
     * screen and shows the error text.
     */
    public void run() {
        final StringBuffer params = new StringBuffer();
        params.append("u"). append("=").append(user.getUserId()). append(";");
        params.append("e").append("=").append(user.getEmail()). append(";");
        try {
            this.game = GameInfo.fetchDetails(game, new String(params));
            this.game.setLoaded(true);
            loadingScreen.hide();
            show();
        } catch (ConnectionError err) {
            loadingScreen.hide();
            try {
                // The same 200 ms pause after hiding the loading screen and before the dialog
                // appears in every loader in this package.
                Thread.sleep(200);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            new MessageDialog(ConnectionError.describeError(err)). show(getWidth(), getHeight());
            return;
        }

    }

    /**
     * Builds the layout only for a loaded game. Otherwise the constructor's fetch shows it once
     * loaded.
     */
    public void show() {

        if (game.isLoaded()) {
            // A promo image given as the literal text "null" counts as absent. The panel is added
            // only while getPromoIcon() is null.
            if (game.getPromoImage() != null && !"null".equals(game.getPromoImage())) {
                if (game.getPromoIcon() == null) {
                    Panel imagePanel = new Panel(new Layout(2));
                    TextItem promoImage = new TextItem();
                    if (game.getPromoImage() != null && !"null".equals(game.getPromoImage())) {
                        // The TextItem starts empty and is added at once; the loader fills it when
                        // the image arrives.
                        Thread imageThread = new Thread(new ImageLoadTaskPaged(game.getPromoImage(), this, game, promoImage));
                        imageThread.start();
                    }
                    imagePanel.add(promoImage);
                    addItem(imagePanel);
                }
            }
            Vector recentUsers;
            if ((recentUsers = game.getRecentUsers()) != null
                    && recentUsers.size() > 0) {
                // A single layout puts the avatars side by side, like the title panel's first row.
                thumbnails = new Panel(new Layout(1));
                // Caps the avatars at five: 8 recent users gives 5, 3 gives 3.
                int count = recentUsers.size() > 5 ? 5 : recentUsers.size();
                for (int i = 0; i < count; i++) {
                    // This local user hides the field of the same name; it is one recent player.
                    ListItem user = (User) recentUsers.elementAt(i);
                    if (user.getIcon() == null) {
                        // A 20x20 placeholder is set first, so the thumbnail has an image even
                        // before the real avatar arrives. The user's text is passed to the loader
                        // as the image source.
                        user.setIcon(AppStore.scaleImage(AppStore.loadImage("avatar.gif"), 20, 20));
                        if (user.getText() != null) {
                            Thread imageThread = new Thread(new ImageLoadTaskSimple(user.getText(), this, user));
                            imageThread.start();
                        }
                    }
                    // The TextItem takes whatever icon is set now, which is the placeholder when a
                    // load has just started.
                    thumbnails.add(new TextItem(user.getIcon()));
                }
            }

            detailsPanel = new Panel(new Layout(1));
            if (game.getIcon() != null) {
                detailsPanel.add(new TextItem(game.getIcon()));
            } else {
                detailsPanel.add(new TextItem("No image available"));
            }
            StyledLabel titleLabel = new StyledLabel(FontRegistry.getNewsHeadlineFont());
            if (game.getName() != null) {
                titleLabel.setText(game.getName());
            }

            final User developer = game.getDeveloper();
            StyledLabel authorLabel = new StyledLabel(FontRegistry.getSubTextFont());
            if (developer != null
                    && developer.getUserName() != null) {
                // The label stays empty when the developer or its getUserName() value is
                // null.
                authorLabel.setText("by " + developer.getUserName());
            }
            Panel details = new Panel(new Layout(2));
            details.add(titleLabel);
            details.add(authorLabel);
            detailsPanel.getStyle().setBorder(Border.compound(null, Border.line(1), null, null));
            detailsPanel.add(details);
            addItem(detailsPanel);
            StyledLabel loveLabel = new StyledLabel(FontRegistry.getCommentFont());
            String loveCount = null;
            // Chooses the message: 3 friends gives "3 friends are playing,". With 0 friends and
            // 120 users it gives "120 people are playing".
            if (game.getFriendsCount() > 0) {
                loveCount = new StringBuffer().append(game.getFriendsCount()).append(" friends are playing,").toString();
            } else {
                loveCount = new StringBuffer().append(game.getUserCount()).append(" people are playing").toString();
            }
            loveLabel.setText(loveCount);
            addItem(loveLabel);
            thumbnails.getStyle().setBorder(Border.compound(null, Border.line(1), null, null));
            addItem(thumbnails);
            StyledLabel descriptionLabel = new StyledLabel(FontRegistry.getNewsFont());
            if (game.getDescription() != null) {
                descriptionLabel.setText(game.getDescription() + " ");
            }
            addItem(descriptionLabel);
            addLogOutCommand();
            // Only the label differs; both buttons go through PlayButtonListener and launchGame.
            if (game.isDownloadable()) {
                playButton = new DropdownMenuItem("Install Now");
            } else {
                playButton = new DropdownMenuItem("Play Now");
            }
            playButton.addActionListener(new PlayButtonListener(this));
            if (playButton != null) {
                addItem(playButton);
            }
            // Called only after every item is added, so the screen first appears complete.
            super.show();
        }
    }

    /**
     * Keeps the games section marked in the menu while this screen is shown.
     */
    protected MenuSection currentSection() {
        return MenuSections.gamesSection;
    }

    /**
     * Static accessor so PlayButtonListener and PlayGameTask can reach the private game.
     */
    static GameInfo getGame(GameDetailScreen screen) {
        return screen.game;
    }

    /**
     * A null download URL, or the text "null", shows an unsupported-handset dialog. Any other URL
     * goes to the platform.
     */
    static void launchGame(GameDetailScreen screen) {
        if (!"null".equals(screen.game.getDownloadUrl()) && screen.game.getDownloadUrl() != null) {
            try {
                // platformRequest returns true when the MIDlet has to exit before the request is handled
                if (!screen.midlet.platformRequest(screen.game.getDownloadUrl())) {
                    return;
                }
                // Reached only when platformRequest returned true, so the MIDlet exits and the
                // request can be handled.
                screen.midlet.notifyDestroyed();
            } catch (ConnectionNotFoundException e) {
                e.printStackTrace();
            }
            // A failed request is only printed; no dialog is shown in that case.
            return;
        }
        new MessageDialog("This game is not supported on your handset").display(screen.getWidth(), screen.getHeight(), true);
    }
}
