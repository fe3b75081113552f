// Stand-in for the phone's contacts (JSR 75 FieldEmptyException): a field with no values.
package javax.microedition.pim;

public class FieldEmptyException extends RuntimeException {
}
