// Stand-in for the phone's contacts (JSR 75 Contact): a contact's name parts and phone numbers.
package javax.microedition.pim;

public class Contact extends PIMItem {
	public static final int FORMATTED_NAME = 105;
	public static final int NAME = 106;
	public static final int NICKNAME = 113;
	public static final int TEL = 115;

	Contact(String name, String[] numbers) {
		if (name.length() > 0) {
			String[] parts = new String[5];
			String[] given = name.split("\\s*;\\s*");
			for (int i = 0; i < parts.length && i < given.length; i++) {
				parts[i] = given[i].length() == 0 ? null : given[i];
			}
			values.put(Integer.valueOf(NAME), new Object[] {parts});
		}
		if (numbers.length > 0) values.put(Integer.valueOf(TEL), numbers);
	}
}
