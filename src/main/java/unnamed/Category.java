/*
 * Fetches the store's category list as JSON over HTTP and turns each entry into a Category holding
 * its id, name, games count and image URL. fetchCategories returns a Vector of these, or null when
 * the response's "result" is not "success" or parsing throws JsonException. The icon is never read
 * from JSON; callers fill it later through setIcon.
 */
package unnamed;

import java.util.Vector;

public final class Category {

    private String id;
    private String name;
    private String gamesCount;
    private String imageUrl;
    /**
     * Starts null and is only set through setIcon, after fetchCategories has returned.
     */
    private Image icon;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getGamesCount() {
        return gamesCount;
    }

    public Image getIcon() {
        return icon;
    }

    public void setIcon(Image icon) {
        this.icon = icon;
    }

    public static Vector fetchCategories() {
        Vector categories = new Vector();
        // The store-categories choice's key is used directly as the request URL, with an empty
        // parameter string.
        final String url = GameCategories.storeCategories.getKey();
        String response = HttpFetcher.fetchJson(url, "");
        System.out.println("Response=" + response);
        Category category;
        try {
            JsonObject json = new JsonObject(response);
            final String msg = json.getString("result");
            if (msg.equals("success")) {
                final JsonArray categoryList = json.getArray("categories");
                // A successful response with an empty "categories" array yields an empty Vector,
                // not null.
                for (int i = 0; i < categoryList.size(); i++) {
                    category = new Category();
                    final JsonObject categoryObject = categoryList.getObject(i);
                    category.id = categoryObject.getString("id");
                    category.name = categoryObject.getString("name");
                    category.gamesCount = categoryObject.getString("games_count");
                    categoryObject.getInt("love_count");
                    categoryObject.getString("desc");
                    category.imageUrl = categoryObject.getString("image");
                    categories.addElement(category);
                }
            } else {
                // Null rather than an empty Vector tells GroupLoader the fetch failed, so it shows
                // "No games group available".
                categories = null;
            }
        } catch (JsonException e) {
            e.printStackTrace();
            categories = null;
        }
        return categories;
    }
}
