/*
 * Lazily creates the application's fonts and caches them in static fields, one getter per role.
 * detectPlatform reads the device platform string and sets knownDevice. For several getters that
 * flag decides whether the font is loaded by name from a bundled resource file or built with
 * AppFont.create, so detectPlatform must run before their first call: a cached font is not
 * recomputed. getPlatform supplies the stored string that HttpFetcher sends as its Model header.
 */
package unnamed;

import java.io.IOException;

public final class FontRegistry {
	private static AppFont headlineFont;
	private static AppFont newsHeadlineFont;
	private static AppFont plainFont;
	private static AppFont smallFont;
	private static AppFont newsFont;
	private static AppFont subTextFont;
	private static AppFont commentFont;
	private static AppFont boldCommentFont;
	private static AppFont scoreFont;
	private static AppFont boldSmallFont;
	private static AppFont boldFont;
	private static AppFont mediumBoldFont;
	/**
	 * True when the lower-cased platform string contains any entry of a fixed list of vendor
	 * substrings; false until detectPlatform runs.
	 */
	private static boolean knownDevice;
	/**
	 * Null until detectPlatform runs, then never null.
	 */
	private static String platformName;

	public static String getPlatform(){
		return platformName;
	}

	public static void detectPlatform()
	{
	    // System.getProperty returns null when the property is absent: the platform is then "".
	    platformName = System.getProperty("microedition.platform");
	    if (platformName == null) platformName = "";
	    // Matching ignores case because the string is lowered first. An empty platform matches
	    // nothing, so knownDevice stays false and the AppFont.create fallbacks are used.
	    String t = platformName.toLowerCase();
	    System.out.println("Device:" + platformName);
	    // This is a plain substring search, so a short entry such as the two-letter one matches
	    // anywhere inside a longer platform string, not only as a whole word.
	    knownDevice = t.indexOf("nokia") >= 0
	            || t.indexOf("sun") >= 0
	            || t.indexOf("sony") >= 0
	            || t.indexOf("samsung") >= 0
	            || t.indexOf("lg") >= 0
	            || t.indexOf("htc") >= 0
	            ;
	}

	public static final AppFont getNewsFont()
	{
	    if (newsFont == null)
	    {
	        // On a known device the font is read by name from the resource file. If opening or
	        // reading it throws IOException, the field stays null and null is returned, so the
	        // next call tries the load again.
	        if (knownDevice) {
	        	try {  
		        ResourceFile resourceFile = ResourceFile.open("/Ibibo.res");
		        newsFont = resourceFile.getFont("NewsFont");
	        	}
	        	catch (IOException e) {
	        		System.out.println("Error in loading News Font");
					e.printStackTrace();
				}
	        } else {
	            newsFont = AppFont.create(0, 0, 0);
	        }
	    }
	    return newsFont;
	}

	public static final AppFont getPlainFont()
	{
	    // Built with AppFont.create on every device, whatever knownDevice says, then reused on
	    // later calls.
	    if (plainFont == null)
	        plainFont = AppFont.create(0, 0, 8);

	    return plainFont;
	}

	public static final AppFont getSmallFont()
	{
	    if (smallFont == null)
	        smallFont = AppFont.create(0, 4, 8);

	    return smallFont;
	}

	public static final AppFont getSubTextFont()
	{
	    if (subTextFont == null)
	    {
	        // Same load-or-fallback pattern as getNewsFont: a failed load leaves the field null,
	        // and the load is retried on the next call.
	        if (knownDevice) {
		          try {
		        	  ResourceFile resourceFile = ResourceFile.open("/Ibibo.res");
		        	  subTextFont = resourceFile.getFont("SubText");
		        	}
		        	catch (IOException e) {
		        		System.out.println("Error in loading SubText Font");
						e.printStackTrace();
					}
	        } else {
	        	subTextFont = AppFont.create(0, 0, 8);
	        }
	    }
	    return subTextFont;
	}

	public static final AppFont getHeadlineFont()
	{
	    if (headlineFont == null)
	    {
	        if (knownDevice) {
	          try {
	        	  ResourceFile resourceFile = ResourceFile.open("/Ibibo.res");
		          headlineFont = resourceFile.getFont("Headline");
	        	}
	        	catch (IOException e) {
	        		System.out.println("Error in loading HeadLine Font");
					e.printStackTrace();
				}
	        } else {
	        	headlineFont = AppFont.create(0, 1, 8);
	        }
	    }
	    return headlineFont;
	}

	public static final AppFont getNewsHeadlineFont(){
		if (newsHeadlineFont == null){
			if(knownDevice){
				try {
					ResourceFile resourceFile = ResourceFile.open("/Ibibo.res");
					newsHeadlineFont = resourceFile.getFont("NewsHeadline");
				}
				catch (IOException e) {
					System.out.println("Error in loading NewsHeadLine Font");
					e.printStackTrace();
				}
			} else {
				newsHeadlineFont = AppFont.create(0, 1, 16);
			}
		}
		return newsHeadlineFont;
	}

	public static final AppFont getCommentFont(){
		if(commentFont == null)
		{
			if(knownDevice){
				try {
					ResourceFile resourceFile = ResourceFile.open("/Ibibo.res");
					commentFont = resourceFile.getFont("Comment");	
				}
				catch (IOException e) {
					System.out.println("Error in loading Comment Font");
					e.printStackTrace();
				}
			} else {
				commentFont = AppFont.create(0, 0, 0);
			}
		}
		return commentFont;
	}

	public static final AppFont getBoldCommentFont(){
		if(boldCommentFont == null)
		{
			if(knownDevice){
				try
				{
					ResourceFile resourceFile = ResourceFile.open("/Ibibo.res");
					boldCommentFont = resourceFile.getFont("BoldComment");	
				}
				catch (IOException e) {
					System.out.println("Error in loading BoldComment Font");
					e.printStackTrace();
				}
			} else boldCommentFont = AppFont.create(0, 1, 0);
		}
		return boldCommentFont;
	}

	public static final AppFont getScoreFont()
	{
	    if (scoreFont == null)
	    {
	        if (knownDevice) {
	        	try
				{
	        	ResourceFile resourceFile = ResourceFile.open("/Ibibo.res");
	        	scoreFont = resourceFile.getFont("Score");
				}
				catch (IOException e)
				{
					System.out.println("Error in loading Score Font");
					e.printStackTrace();
				}
	        } else {
	            scoreFont = AppFont.create(0, 0, 8);
	        }
	    }
	    return scoreFont;
	}

	public static final AppFont getBoldSmallFont()
	{
	    if (boldSmallFont == null)
	        boldSmallFont = AppFont.create(0, 1, 8);

	    return boldSmallFont;
	}

	public static final AppFont getBoldFont(){
		if(boldFont == null)
		{
			boldFont = AppFont.create(0, 1, 0);
		}
		return boldFont;
	}

	public static final AppFont getMediumBoldFont(){
		if(mediumBoldFont == null)
		{
			mediumBoldFont = AppFont.create(0, 1, 8);
		}
		return mediumBoldFont;
	}
}
