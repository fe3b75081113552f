/*
 * Shared Choice constants for the tabs, each pairing a request URL with a label; the three friend
 * tabs carry empty URLs. getMainTabs and getFriendTabs build their vectors on the first call and
 * return that same instance afterwards, so a caller that changes one changes it for everyone.
 */
package unnamed;

import java.util.Vector;

/**
 * Tabs of the games section and of the friends section.
 */
public final class GameCategories {
	private static Choice newGames = new Choice("http://games.zentro.example/api/games?method=game.listing&platform=j2me&type=0", "New");
	public static final Choice popularGames = new Choice("http://games.zentro.example/api/games?method=game.listing&platform=j2me&type=1", "Popular");
	private static Choice recentlyPlayedGames = new Choice("http://games.zentro.example/api/games?method=game.listing&platform=j2me&type=2", "Recently Played");
	public static final Choice storeCategories = new Choice("http://games.zentro.example/api/games?method=category.listing&platform=j2me", "Games Store");
	public static final Choice searchGames = new Choice("http://games.zentro.example/api/games?method=search.game&platform=j2me&keyword=", "Search");//search
	public static final Choice friendsTab=new Choice("", "Friends");
	public static final Choice suggestedFriendsTab=new Choice("", "Suggested Friends");
	public static final Choice findFriendsTab=new Choice("", "Find Friends");
	
	private static Vector mainTabs;
	private static Vector friendTabs;
	
	/**
	 * Four tabs, in order: New, Popular, Recently Played and Games Store; the search choice is not
	 * among them.
	 */
	public static Vector getMainTabs() {
		if(mainTabs==null){
			mainTabs=new Vector();
			mainTabs.addElement(newGames);
			mainTabs.addElement(popularGames);
			mainTabs.addElement(recentlyPlayedGames);	
			mainTabs.addElement(storeCategories);
		}
		return mainTabs;
	}
	/**
	 * Three tabs: Friends, Suggested Friends and Find Friends.
	 */
	public static Vector getFriendTabs() {
		if(friendTabs==null){
			friendTabs=new Vector();
			friendTabs.addElement(friendsTab);
			friendTabs.addElement(suggestedFriendsTab);
			friendTabs.addElement(findFriendsTab);	
		}
		return friendTabs;
	}
	

}
