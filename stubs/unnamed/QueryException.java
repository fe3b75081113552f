// Stand-in for the missing query builder's error: a JsonException.
package unnamed;

public class QueryException extends JsonException {
	public QueryException(String message) { super(message); }
}
