/*
 * Turns a FeedItem into a selectable news row. It parses the title, subtitle and detail into token
 * lists, then puts item urls in place of #key# tokens in those texts. The texts are laid out in a
 * centre column, with two optional icons fetched on background threads. Key or pointer input hands
 * the same FeedItem back to the NewsScreen through openStory.
 */
package unnamed;

import java.util.Enumeration;
import java.util.Hashtable;

public 
final class PlayerInfoPanel extends Panel
{
	private TextItem leftIcon;
	private TextItem titleIcon;
	private StyledLabel nameLabel;
	private StyledLabel detailLabel;
	private StyledLabel subLabel;
	private StyledLabel rightLabel;
	private NewsScreen listener;
	private FeedItem data;
	private Panel westPanel;
	
	/**
	 * Delimiter placed on both sides of a key to form the token searched for in the feed texts.
	 */
	private String separator = "#";
	
	public PlayerInfoPanel( FeedItem info,  NewsScreen screen, Item previous)	{
		listener = screen;
		data = info;
		
		setLayout(new RegionLayout());
	
		
		getSelectedStyle().setBgColor(0x9999ff);
		getSelectedStyle().setBgTransparency(100);
		
		setFocusable(true);
		
		Hashtable items = info.getItemsByKey();
		
		// These setters overwrite the texts on the shared FeedItem, so openStory later receives
		// the substituted text. Tokens are parsed before the ids are replaced.
		info.setHeaderItems( HttpFetcher.parseTokens( info.getTitle())  );
		info.setBodyItems( HttpFetcher.parseTokens( info.getSubtitle()  )  );
		info.setFooterItems(  HttpFetcher.parseTokens( info.getDetail())  );
		
		
		// replace every #key# token with the matching item's url
		for (Enumeration e   = items.keys(); e.hasMoreElements();   )	{
			Object key = e.nextElement();
			ListItem sItem = (ListItem)items.get(key);
			
			// For key 7 the token is "#7#", which replaceAll swaps for that item's url in the
			// subtitle, detail and title.
			String toRep = separator + key + separator;
			 
			info.setSubtitle( HttpFetcher.replaceAll(info.getSubtitle(), (toRep) , sItem.getUrl())  );
			info.setDetail(  HttpFetcher.replaceAll( info.getDetail(), (toRep)   , sItem.getUrl() )  );
			info.setTitle(  HttpFetcher.replaceAll( info.getTitle(),(toRep)   , sItem.getUrl() ) );
			
		}
		
		Panel otherInfo = new Panel(new Layout( 2 ));
		Panel namePanel = new Panel(new RegionLayout()  );
		
		Panel leftPanel = new Panel( new Layout( 2 ));	
		// Each text gets its own font: headline for the title, news for the detail and subtitle,
		// and sub-text for the right text.
		nameLabel = new StyledLabel(FontRegistry.getHeadlineFont());
		if (info.getTitle() != null)
		{
			nameLabel.setText(info.getTitle());
		}
		
		detailLabel = new StyledLabel(FontRegistry.getNewsFont());
		
		if (info.getDetail() != null   ) {
			detailLabel.setText(info.getDetail());
		}
		
		subLabel = new StyledLabel(FontRegistry.getNewsFont());
		
		if (info.getSubtitle() != null   ) {
			subLabel.setText(info.getSubtitle());
		}
		
		rightLabel = new StyledLabel(FontRegistry.getSubTextFont());
		
		if (info.getRightText() != null )	{
			rightLabel.setText(info.getRightText());
		}
		
		ListItem leftI = info.getNorthItem();
		
		leftIcon = new TextItem();
		// getNorthItem must not return null. Its text is used as the image URL, and "null" means no
		// image.
		if (leftI.getText() != null  
				&& !"null".equals(leftI.getText())  ) {
			 new Thread(new ImageLoadTask(leftI.getText(), namePanel, leftI, leftIcon)).start();
		}
 		
		// In namePanel the subtitle is stacked above the detail, with the north item's icon to
		// their west. otherInfo then stacks the name, this block and the right text.
		leftPanel.add(subLabel);
		leftPanel.add(detailLabel);
		namePanel.addAt("Center", leftPanel);
		namePanel.addAt("West", leftIcon);
		otherInfo.add(nameLabel);
		otherInfo.add(namePanel);
		otherInfo.add(rightLabel);
		
		ListItem rightI = info.getWestItem();
		titleIcon = new TextItem();
		// getWestItem is dereferenced in the same way, so it must not be null either.
		if (rightI.getText() != null  
				&& !"null".equals(rightI.getText())  ) {
			 // This icon's fetch is given the whole row as its container, while the left icon's
			 // fetch gets namePanel.
			 new Thread(new ImageLoadTask(rightI.getText(), this, rightI, titleIcon)).start();
		}
		westPanel =  new Panel(new RegionLayout()  ) ;
		westPanel.addAt("North", titleIcon);
		addAt("Center", otherInfo);
		addAt("West", westPanel);
		
		if (previous != null)	{
			attachMenu(previous);
		}
		
		// Layout is refreshed only after all children and the optional menu are attached, so the
		// row is measured with its final contents.
		refreshLayout();
 		
		setSelectable(true);
		
	}
	
	
	/**
	 * Only key code -5 opens the story; every other key is ignored here.
	 */
	public final void handleKey(int key) {
		if (key == -5 )  {
			 
			
			listener.openStory(data);
		}
	}
	/**
	 * Any pointer press opens the story, whatever its coordinates.
	 */
	public final void handlePointer(int x, int y) {
		listener.openStory(data);
	}
	
}
