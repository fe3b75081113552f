// Stand-in for the missing JSON classes: a JSON array, handed on to org.json. Reading past the end or
// the wrong type throws JsonException; a JSON null reads as the text "null"; optJsonObject answers null.
package unnamed;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonArray {
	final JSONArray a;

	JsonArray(JSONArray a) { this.a = a; }

	public JsonArray(String json) {
		try {
			a = new JSONArray(json);
		} catch (JSONException e) {
			throw new JsonException(e.getMessage());
		}
	}

	public int size() { return a.length(); }
	public int length() { return a.length(); }

	public JsonObject getObject(int i) { return getJsonObject(i); }

	public JsonObject getJsonObject(int i) {
		try {
			return new JsonObject(a.getJSONObject(i));
		} catch (JSONException e) {
			throw new JsonException(e.getMessage());
		}
	}

	public JsonObject optJsonObject(int i) {
		JSONObject o = a.optJSONObject(i);
		return o == null ? null : new JsonObject(o);
	}

	public String getString(int i) {
		try {
			return a.get(i).toString();
		} catch (JSONException e) {
			throw new JsonException(e.getMessage());
		}
	}

	public byte[] getBytes(int i) { return getString(i).getBytes(); }

	public Object opt(int i) { return a.opt(i); }
}
