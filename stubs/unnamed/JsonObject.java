// Stand-in for the missing JSON classes: a JSON object, handed on to org.json. A missing key makes
// get* throw JsonException; a JSON null reads as the text "null"; getArray/getObject and the opt*
// readers answer null (or "", 0, false) for what is missing.
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonObject {
	final JSONObject o;

	JsonObject(JSONObject o) { this.o = o; }

	public JsonObject() { this(new JSONObject()); }

	public JsonObject(String json) {
		try {
			o = new JSONObject(json);
		} catch (JSONException e) {
			throw new JsonException(e.getMessage());
		}
	}

	public String getString(String key) { return get(key).toString(); }

	public int getInt(String key) {
		try {
			return o.getInt(key);
		} catch (JSONException e) {
			throw new JsonException(e.getMessage());
		}
	}

	public JsonArray getArray(String key) { return optJsonArray(key); }
	public JsonObject getObject(String key) { return optJsonObject(key); }

	public String optString(String key) {
		Object v = o.opt(key);
		return v == null ? "" : v.toString();
	}

	public int optInt(String key) { return o.optInt(key); }
	public boolean optBoolean(String key) { return o.optBoolean(key); }

	public JsonArray optJsonArray(String key) {
		Object v = o.opt(key);
		return v instanceof org.json.JSONArray ? new JsonArray((org.json.JSONArray) v) : null;
	}

	public JsonObject optJsonObject(String key) {
		Object v = o.opt(key);
		return v instanceof JSONObject ? new JsonObject((JSONObject) v) : null;
	}

	Object get(String key) {
		if (!o.has(key)) throw new JsonException("No key " + key);
		return o.opt(key);
	}

	public String toString() { return o.toString(); }

	public void put(String key, String value) {
		o.put(key, value == null ? org.json.JSONObject.NULL : value);
	}
}
