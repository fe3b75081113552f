// Stand-in for the phone's contacts (JSR 75 UnsupportedFieldException).
package javax.microedition.pim;

public class UnsupportedFieldException extends RuntimeException {
	public UnsupportedFieldException(String message) {
		super(message);
	}
}
