// Stand-in for the phone's contacts (JSR 75 javax.microedition.pim, which MicroEmulator lacks): the
// contact lists come from a plain data file, the one named by the system property "contacts.file",
// else stubs/contacts.txt. A line "[List name]" starts a list; every other line is one contact:
// name parts separated by ';' (family;given;other;prefix;suffix), then each phone number after a '|'.
// Blank lines and lines starting with '#' are skipped. No file, or no list in it: no lists.
package javax.microedition.pim;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Vector;

public class PIM {
	public static final int CONTACT_LIST = 1;
	public static final int READ_ONLY = 1;

	private static final PIM instance = new PIM();

	public static PIM getInstance() {
		return instance;
	}

	/** The lists the data file holds, read afresh; null when it holds none. */
	public String[] listPIMLists(int pimListType) {
		Vector lists = read();
		if (pimListType != CONTACT_LIST || lists.isEmpty()) return null;
		String[] names = new String[lists.size()];
		for (int i = 0; i < names.length; i++) names[i] = ((PIMList) lists.elementAt(i)).name;
		return names;
	}

	public PIMList openPIMList(int pimListType, int mode, String name) throws PIMException {
		Vector lists = read();
		for (int i = 0; pimListType == CONTACT_LIST && i < lists.size(); i++) {
			if (((PIMList) lists.elementAt(i)).name.equals(name)) return (PIMList) lists.elementAt(i);
		}
		throw new PIMException("No contact list " + name);
	}

	private static Vector read() {
		Vector lists = new Vector();
		try (BufferedReader in = new BufferedReader(new InputStreamReader(
				new FileInputStream(System.getProperty("contacts.file", "stubs/contacts.txt")), "UTF-8"))) {
			for (String line; (line = in.readLine()) != null;) {
				line = line.trim();
				if (line.startsWith("[") && line.endsWith("]")) {
					lists.addElement(new PIMList(line.substring(1, line.length() - 1)));
				} else if (line.length() > 0 && !line.startsWith("#") && !lists.isEmpty()) {
					String[] parts = line.split("\\s*\\|\\s*");
					String[] numbers = new String[parts.length - 1];
					System.arraycopy(parts, 1, numbers, 0, numbers.length);
					((PIMList) lists.lastElement()).contacts.addElement(new Contact(parts[0], numbers));
				}
			}
		} catch (IOException e) {
			// no data file: no lists
		}
		return lists;
	}
}
