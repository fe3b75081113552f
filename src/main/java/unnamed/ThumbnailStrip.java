/*
 * Builds one button per GameInfo in the given vector and adds them to this panel in vector order.
 * It starts an icon fetch for each button whose URL is usable.
 */
package unnamed;

import java.util.Vector;

public final 
class ThumbnailStrip extends Panel {
	private ItemButton[] items;
	
	public ThumbnailStrip(Vector topGamesVector) 	{
		// A null vector leaves items null and adds nothing to the panel.
		if( topGamesVector != null    ) {
			items = new ItemButton[topGamesVector.size()];
		
		
			for (int i = 0; i < topGamesVector.size(); i++)	{
				GameInfo game = (GameInfo) topGamesVector.elementAt(i); 
				String url = game.getIconUrl();
				items [i] = new ItemButton( );
				if ( url != null && !"null".equals(url) ) {
					 new Thread(new ImageLoadTask(url, this, game, items[i])).start() ; 
				}
				items[i].getSelectedStyle().setBorder(Border.line(2));
				add(items[i]);
			}
			
		}
	}

	/**
	 * Returns the internal array itself, whose index i matches the i-th vector entry.
	 */
	public final ItemButton[] getItems() {
		return items;
	}
	
	
	
	
}
