/*
 * Shows a small black dialog holding a 48 by 48 spinner image. layoutContent then places it in the
 * middle of the screen, using the width and height given to the constructor.
 */
package unnamed;

public
final class LoadingScreen extends BaseForm {
	private final int width;
	private final int height;
	
	public LoadingScreen(int width, int height) {
		super(null);
		
		this.width = width; 
		this.height = height;
		
		getDialogStyle().setBgColor(0);
		
		Item title = new StyledLabel("Loading...", FontRegistry.getMediumBoldFont());
  		title.getStyle().setPadding(11, 0, 10, 0); 
  		title.getStyle().setFgColor(0xffffff);
 		
		TextItem spinner = new TextItem();
		
		spinner.setIcon(AppStore.loadResourceImage("loading_single"));
		
		Panel content = getContentPanel();
		content.add(spinner);
		
		content.setPreferredHeight(48);
		content.setPreferredWidth(48);
		
		
		
	}
	
	public final void layoutContent()	{
		try
		{
			// centre the dialog on the screen
			int borders = (width - 60)  /2;
			int topBorder = (height - 140) / 2;
			
			
			super.show(borders, borders, topBorder, topBorder, true, true);
			
		}
		catch (Exception e)
		{
			// Failures while showing are printed and swallowed, so layoutContent does not rethrow
			// them.
			System.out.println(e.getMessage());
		}
		
	}

	
	
}
