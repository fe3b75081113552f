// Stand-in for the phone's contacts (JSR 75 PIMItem): one entry's field values, by field number.
package javax.microedition.pim;

import java.util.Hashtable;

public class PIMItem {
	public static final int STRING = 4;
	public static final int STRING_ARRAY = 5;

	final Hashtable values = new Hashtable();

	public String getString(int field, int index) {
		return (String) value(field, index);
	}

	public String[] getStringArray(int field, int index) {
		return (String[]) value(field, index);
	}

	private Object value(int field, int index) {
		// Only NAME and TEL are supported in this stub; a real phone's contact list may support
		// more fields.
		if (field != Contact.NAME && field != Contact.TEL) throw new UnsupportedFieldException("Field " + field);
		Object[] v = (Object[]) values.get(Integer.valueOf(field));
		if (v == null || index < 0 || index >= v.length) throw new IndexOutOfBoundsException("No value " + index + " of field " + field);
		return v[index];
	}
}
