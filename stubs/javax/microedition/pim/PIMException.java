// Stand-in for the phone's contacts (JSR 75 PIMException): a list that cannot be opened.
package javax.microedition.pim;

public class PIMException extends Exception {
	public PIMException(String message) {
		super(message);
	}
}
