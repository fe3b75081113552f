// Stand-in for the phone's contacts (JSR 75 PIMList): one named contact list from the data file
// (see PIM). It supports NAME (a string array of the name parts) and TEL (strings).
package javax.microedition.pim;

import java.util.Enumeration;
import java.util.Vector;

public class PIMList {
	final String name;
	final Vector contacts = new Vector();
	private boolean closed;

	PIMList(String name) {
		this.name = name;
	}

	public Enumeration items() throws PIMException {
		if (closed) throw new PIMException("List closed");
		return contacts.elements();
	}

	public void close() throws PIMException {
		closed = true;
	}

	public boolean isSupportedField(int field) {
		return field == Contact.NAME || field == Contact.TEL;
	}

	public int getFieldDataType(int field) {
		if (!isSupportedField(field)) throw new UnsupportedFieldException("Field " + field);
		return field == Contact.NAME ? PIMItem.STRING_ARRAY : PIMItem.STRING;
	}
}
