// Stand-in for the missing query builder: a JSON object filled key by key; toString() is its JSON text.
package unnamed;

public class QueryBuilder extends JsonObject {
	public void add(String key, String value) {
		o.put(key, value == null ? org.json.JSONObject.NULL : value);
	}
}
