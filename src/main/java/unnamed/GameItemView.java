/*
 * Fills one reusable list row from a GameInfo: an icon scaled with AppStore.scaleImage(…, 45, 45)
 * on the left and three stacked labels for the game name, a developer line and a player count. The
 * constructor builds the labels once, and updateItem rewrites all of them for each row and returns
 * this same panel.
 */
package unnamed;

public final class GameItemView extends BaseRowPanel implements Renderer
{
	private StyledLabel topPanel;
	private StyledLabel authorPanel;
	private TextItem imagePanel;
	private TextLabel countPanel;

	public GameItemView()
	{
	    setBackground(new Background());
	    topPanel = new StyledLabel(FontRegistry.getHeadlineFont());
	    authorPanel = new StyledLabel(FontRegistry.getSubTextFont());
	    imagePanel = new TextItem();
	    countPanel = new TextLabel();
	    Panel centerPanel = new Panel(new Layout(2));
	    topPanel.setFocusable(false);
	    topPanel.getLook().setPadding(0, 0, 0, 0);
	    authorPanel.setFocusable(false);
	    authorPanel.getLook().setTextFont(FontRegistry.getSubTextFont());
	    authorPanel.getLook().setPadding(0, 0, 0, 0);
	    countPanel.setFocusable(false);
	    countPanel.getLook().setTextFont(FontRegistry.getSubTextFont());
	    countPanel.getLook().setPadding(0, 0, 0, 0);
	    centerPanel.add(topPanel);
	    centerPanel.add(authorPanel);
	    centerPanel.add(countPanel);
	    this.add("West", imagePanel);
	    this.add("Center", centerPanel);
	    getLook().setBorder(Border.compound(null, Border.line(1), null, null));
	}

	public final Item updateItem(ListView list, Object item, int index, boolean selected)
	{
	    // Input that is not a GameInfo returns the panel untouched, so it keeps the previous row's
	    // text and image.
	    if (item == null || (item instanceof GameInfo) == false)
	    {
	        return this;
	    }

	    GameInfo gameInfo = (GameInfo) item;
	    topPanel.setText(gameInfo.getName());

	    // With no developer, the author label is emptied.
	    if (gameInfo.getDeveloper() != null)
	    {
	        authorPanel.setText("by " + gameInfo.getDeveloper().getUserName());
	    }
	    else authorPanel.setText("");
	    // A friend count of exactly zero falls back to the overall user count, and any other value
	    // shows the friend count. For example, 0 friends and 120 users give "120 people are
	    // playing", while 3 friends give "3 friends are playing".
	    if(gameInfo.getFriendsCount()==0)
	    {
        	countPanel.setText((new StringBuffer(String.valueOf(gameInfo.getUserCount()))).append(" people are playing").toString());
	    }
	    else
	    {
        	countPanel.setText((new StringBuffer(String.valueOf(gameInfo.getFriendsCount()))).append(" friends are playing").toString());
	    }

	    // With no icon, no image shows.
	    if (gameInfo.getIcon() != null)
	    {
	        imagePanel.setImage(AppStore.scaleImage(gameInfo.getIcon(), 45, 45));
	    }
	    else imagePanel.setImage(null);

	    return this;
	}
}
