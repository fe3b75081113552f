/*
 * Fills one reusable list row from a Category: an icon scaled with AppStore.scaleImage(…, 45, 45)
 * on the left and, stacked in the centre, the name in the headline font above a game-count line in
 * the sub-text font. The constructor builds the labels once, and updateItem rewrites them for each
 * row and returns the same panel, so one instance draws every row.
 */
package unnamed;

public final class CategoryView extends BaseRowPanel implements Renderer
{
	private TextLabel listPanel =  new TextLabel();
	private TextLabel subtitlePanel =  new TextLabel();
	private TextItem imagePanel;

	public CategoryView()
	{
	    setBackground(new Background());
	    Panel centerPanel = new Panel(new Layout(2));
	    imagePanel = new TextItem();
	    listPanel.setFocusable(false);
	    listPanel.getLook().setTextFont(FontRegistry.getHeadlineFont());
	    listPanel.getLook().setPadding(0, 0, 0, 0);
	    subtitlePanel.setFocusable(false);
	    subtitlePanel.getLook().setTextFont(FontRegistry.getSubTextFont());
	    subtitlePanel.getLook().setPadding(0, 0, 0, 0);
	    centerPanel.add(listPanel);
	    centerPanel.add(subtitlePanel);
	    this.add("West", imagePanel);
	    this.add("Center", centerPanel);
	    getLook().setBorder(Border.compound(null, Border.line(1), null, null));
	}

	public final Item updateItem(ListView list, Object item, int index, boolean selected)
	{
	    // Anything that is not a Category returns the panel unchanged, so it still shows the
	    // previous row's text and icon.
	    if (item == null || (item instanceof Category) == false)
	    {
	        return this;
	    }

	    Category category = (Category) item;
	    listPanel.setText(category.getName());
	    
	    // The count is compared as a string, so only exactly "1" takes the singular wording, and
	    // "0" or "12" read "Games".
	    if(category.getGamesCount().equals("1")){
		    subtitlePanel.setText((new StringBuffer(String.valueOf(category.getGamesCount()))).append(" Game in this category").toString());
	    }
	    else{
	    	subtitlePanel.setText((new StringBuffer(String.valueOf(category.getGamesCount()))).append(" Games in this category").toString());
	    }

	    // Without a style no image shows.
	    if (category.getIcon() != null)
	    {
	        imagePanel.setImage(AppStore.scaleImage(category.getIcon(), 45, 45));
	    }
	    else imagePanel.setImage(null);

	    return this;
	}
}
