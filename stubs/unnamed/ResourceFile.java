// Stand-in for the missing UI toolkit: the resource file, read from the MIDlet's resources as
// properties text: "bundles=A,B" names the bundles, "A.key=value" fills bundle A,
// "image.Name=WxH" is a blank image of that size, "font.Name=face,style,size" a font (lcdui's values).
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Properties;

public class ResourceFile {
	private final Properties entries = new Properties();

	public static ResourceFile open(String path) throws IOException {
		InputStream in = ResourceFile.class.getResourceAsStream(path);
		if (in == null) throw new IOException("No resource " + path);
		ResourceFile file = new ResourceFile();
		try {
			file.entries.load(in);
		} finally {
			in.close();
		}
		return file;
	}

	public String[] getBundleNames() {
		String names = entries.getProperty("bundles", "");
		return names.length() == 0 ? new String[0] : names.split(",");
	}

	public Hashtable getBundle(String name) {
		Hashtable bundle = new Hashtable();
		for (Enumeration keys = entries.keys(); keys.hasMoreElements();) {
			String key = (String) keys.nextElement();
			if (key.startsWith(name + ".")) bundle.put(key.substring(name.length() + 1), entries.get(key));
		}
		return bundle;
	}

	public Image getImage(String name) {
		String size = entries.getProperty("image." + name);
		if (size == null) return null;
		int x = size.indexOf('x');
		return new Image(javax.microedition.lcdui.Image.createImage(Integer.parseInt(size.substring(0, x)), Integer.parseInt(size.substring(x + 1))), name);
	}

	public AppFont getFont(String name) {
		String font = entries.getProperty("font." + name);
		if (font == null) return null;
		String[] v = font.split(",");
		return AppFont.create(Integer.parseInt(v[0]), Integer.parseInt(v[1]), Integer.parseInt(v[2]));
	}
}
