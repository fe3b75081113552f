// Stand-in for the missing JSON classes: a JSON read that failed (unchecked).
package unnamed;

public class JsonException extends RuntimeException {
	public JsonException(String message) { super(message); }
}
