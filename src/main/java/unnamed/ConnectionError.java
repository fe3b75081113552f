/*
 * describeError logs the exception message and always returns the same fixed text, whatever the
 * exception.
 */
package unnamed;

public final class ConnectionError extends RuntimeException {
    public static String describeError(Exception ex) {
    	System.out.println("Error:"+ex.getMessage());
    	return "Connection Error";
}
}
