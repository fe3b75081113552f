package unnamed;

import java.util.Hashtable;
import java.util.Vector;

/**
 * One news feed entry read from the server's JSON. Keys: "title", "subtitle", "detail" (texts with
 * #x# tokens), "time" (the right text), "items" (linked items, each with "key" (one character),
 * "type" ("game" or "user"), "id", "name", "last_name", "image"), and "west" and "north" (the keys
 * of the items shown as the two avatars). The token vectors are set by PlayerInfoPanel.
 */
public final class FeedItem {
	private String title;
	private String subtitle;
	private String detail;
	private String rightText;
	private Vector headerItems;
	private Vector bodyItems;
	private Vector footerItems;
	private Hashtable itemsByKey = new Hashtable();
	private ListItem northItem;
	private ListItem westItem;

	public FeedItem(JsonObject json) {
		title = json.optString("title");
		subtitle = json.optString("subtitle");
		detail = json.optString("detail");
		rightText = json.optString("time");
		JsonArray items = json.optJsonArray("items");
		for (int i = 0; items != null && i < items.length(); i++) {
			JsonObject obj = items.getJsonObject(i);
			ListItem item;
			// Games keep id in title, name in url and icon in text; users the same, with the last
			// name in fullName.
			if ("game".equals(obj.optString("type"))) {
				item = new GameInfo();
			} else {
				item = new UserProfile();
				((UserProfile) item).setFullName(obj.optString("last_name"));
			}
			item.setTitle(obj.optString("id"));
			item.setUrl(obj.optString("name"));
			item.setText(obj.optString("image"));
			itemsByKey.put(obj.optString("key"), item);
		}
		westItem = (ListItem) itemsByKey.get(json.optString("west"));
		northItem = (ListItem) itemsByKey.get(json.optString("north"));
	}

	public final String getTitle() {
		return title;
	}

	public final void setTitle(String title) {
		this.title = title;
	}

	public final String getSubtitle() {
		return subtitle;
	}

	public final void setSubtitle(String subtitle) {
		this.subtitle = subtitle;
	}

	public final String getDetail() {
		return detail;
	}

	public final void setDetail(String detail) {
		this.detail = detail;
	}

	public final String getRightText() {
		return rightText;
	}

	public final Vector getHeaderItems() {
		return headerItems;
	}

	public final void setHeaderItems(Vector headerItems) {
		this.headerItems = headerItems;
	}

	public final Vector getBodyItems() {
		return bodyItems;
	}

	public final void setBodyItems(Vector bodyItems) {
		this.bodyItems = bodyItems;
	}

	public final Vector getFooterItems() {
		return footerItems;
	}

	public final void setFooterItems(Vector footerItems) {
		this.footerItems = footerItems;
	}

	public final Hashtable getItemsByKey() {
		return itemsByKey;
	}

	public final ListItem getNorthItem() {
		return northItem;
	}

	public final ListItem getWestItem() {
		return westItem;
	}
}
