/*
 * Wraps MIDP HttpConnection to GET or POST over HTTP and return the whole body as bytes or a
 * String, and adds two string helpers. fetchJson, fetchText, loadJpeg and loadGif go through
 * fetchBytes, fetchJsonForPlatform goes through postRequest, and fetchJsonLimited goes through
 * fetchBytesLimited, which stops reading after a byte budget. Each request sends
 * FontRegistry.getPlatform() as a Model header. I/O failures surface as ConnectionError, while a
 * non-200 status gives an empty body rather than an error.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Vector;

import javax.microedition.io.Connection;
import javax.microedition.io.ConnectionNotFoundException;
import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;
import javax.microedition.io.InputConnection;
import javax.microedition.io.OutputConnection;

public class HttpFetcher {
	
	public static String fetchJson(String url,String cookie){
		byte[] fetchBytes;
		// fetchBytes either throws ConnectionError or returns an array, and that array is empty
		// when the status was not 200, so such a reply yields "" here.
		fetchBytes=HttpFetcher.fetchBytes(url,"application/json",cookie);
		if(fetchBytes != null)
			return new String(fetchBytes);
		return null;
	}
	
	public static String fetchJsonForPlatform(String url, String cookie, String data){
		byte[] postRequestBytes;
		// The marker is appended with a leading "&", so data should already hold at least one
		// url-encoded form field.
		data = data + "&platform=j2me";
		postRequestBytes = HttpFetcher.postRequest(url, "application/json", cookie,data);
		if(postRequestBytes != null)
			return new String(postRequestBytes);
		return null;
	}
	
	public static String fetchText(String url)
	{
		byte fetchBytes[];
		// Sends "text/text" as the Accept type and no cookie.
		if((fetchBytes = fetchBytes(url, "text/text", null)) != null){
				return new String(fetchBytes);
		}
		return null;
	}
	
		private static byte[] postRequest(String url, String contentType, String cookie, String data) {			
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			HttpConnection hc = null;
			OutputStream os = null;
			InputStream is = null;
			try{
				hc = (HttpConnection)Connector.open(url,Connector.READ_WRITE);
				// Set the request method and headers
				hc.setRequestMethod(HttpConnection.POST);
				hc.setRequestProperty("Accept", contentType);
				hc.setRequestProperty("User-Agent", "Profile/MIDP-2.0 Configuration/CLDC-1.0");
				hc.setRequestProperty("Model", FontRegistry.getPlatform());
				// Unlike fetchBytes, this sets the cookie header without first checking it for
				// null or empty.
				hc.setRequestProperty("cookie", cookie);
				hc.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
				os = ((OutputConnection) hc).openOutputStream();
				os.write(data.getBytes()); // Post the form data.

				// getResponseCode sends the request and waits for the status, so the body has to
				// be written before this call.
				if(hc.getResponseCode() == HttpConnection.HTTP_OK) 
				{
					is=((InputConnection) hc).openInputStream();
					int ch;
					// Reads one byte at a time until end of stream, holding the whole body in
					// memory.
					while ( (ch = is.read()) != -1){
						out.write(ch);
					}
				}
				// A non-200 status returns an empty array, not an error.
				return out.toByteArray();
			} catch(IOException e){
				e.printStackTrace();
				throw new ConnectionError();
			}
			catch(SecurityException e){
				throw new ConnectionError();
			}
			finally{
				try{
					out.close();
					out.flush();
				}
				catch (IOException e){
				}
				try{
					if(is != null)
						is.close();
				}
				catch (IOException e){}
				
				try{
					if(os != null) {
						os.close();
						os.flush();
					}
				}
				catch (IOException e){}
				
				if(hc != null){
					try{
						hc.close();
					} 
					catch (IOException e){}
				}
			}
		}
		
		
	private static byte[] fetchBytes(String url, String contentType, String cookie) {			
	    ByteArrayOutputStream out = new ByteArrayOutputStream();
		HttpConnection hc = null;
		InputStream is = null;
		try
		{
			// The third argument true asks for timeout exceptions; any such exception becomes
			// ConnectionError below.
			hc = (HttpConnection)Connector.open (url,Connector.READ, true);
			hc.setRequestProperty("Accept", contentType);
			hc.setRequestProperty("User-Agent", "Profile/MIDP-2.0 Configuration/FCLDC-1.0");
			hc.setRequestProperty("Model", FontRegistry.getPlatform());
			if(cookie != null && !cookie.equals(""))
				hc.setRequestProperty("cookie", cookie);
			// Only a single 302 is followed. The Location URL gets a fresh connection whose status
			// is tested next, and any other redirect code falls through to the 200 test and yields
			// an empty body.
			if(hc.getResponseCode() == HttpConnection.HTTP_MOVED_TEMP){
				String url2 = hc.getHeaderField("Location");				
				hc.close();
				hc = (HttpConnection)Connector.open(url2, Connector.READ_WRITE, true);
			}
			if(hc.getResponseCode() == HttpConnection.HTTP_OK) 
			{
				is=((InputConnection) hc).openInputStream();
				int ch;
				while ( (ch = is.read()) != -1){
					out.write(ch);
				}
			}
			
		}
		catch (ConnectionNotFoundException ce){
			throw new ConnectionError();
		}
		catch (IOException e) {
			throw new ConnectionError();
		}
		catch (Exception e){
			throw new ConnectionError();
		}
		finally{
			try{
				out.close();
			}
			catch (IOException e){
			    e.printStackTrace();
			}
		  
			try{
				if(is != null)
					is.close();
			}
			catch (IOException e){
			    e.printStackTrace();
			}
			
			if(hc != null){
				try{
					hc.close();
				} 
				catch (IOException e){
				    e.printStackTrace();
				}
			}
		}
		
		// Reached only when no exception was thrown. Closing a ByteArrayOutputStream has no
		// effect, so its contents are still returned.
		return out.toByteArray();
	}
	
	 public static Image loadJpeg(String uri)
	    	{
	    		// Any exception from the fetch or the decode, ConnectionError included, is printed
	    		// and turned into a null return.
	    		try
	    		{
	    			byte[] imageBytes = HttpFetcher.fetchBytes(uri,"image/jpg",null);
	    			Image image = Image.createImage(imageBytes,0,imageBytes.length);
	    			
	    			if (image == null)
	    			{
	    				return null;
	    			}

	    			return image;
	    		}
	    		catch (Exception err)
	    		{
	    			err.printStackTrace();
	    		}

	    		return null;
	    	}
	  
	  
	 public static Image loadGif(String uri)
	 {
		 // Only ConnectionError is caught here. Unlike loadJpeg, any other exception from decoding
		 // reaches the caller.
		 try
		 {
			 byte[] imageBytes = HttpFetcher.fetchBytes(uri,"image/gif",null);
			 Image image = Image.createImage(imageBytes,0,imageBytes.length);
			 if (image == null)
			 {
				 return null;
			 }

			 return image;
		 }
		 catch (ConnectionError err)
		 {
			 err.printStackTrace();
		 }

		 return null;
	 }
	 
	 public static String fetchJsonLimited(String url,String cookie,int limit){
		 byte[] fetchBytes;
		 fetchBytes=HttpFetcher.fetchBytesLimited(url,"application/json",cookie,limit);
		 if(fetchBytes != null){
			 String ret=new String(fetchBytes);
			 // A body that hit the limit counts as cut off. It is cut at the first "}}}" in its last
			 // 2000 characters; with none there it is returned as read. Example: limit 40000 and the
			 // first match at 38500 keep characters 0..38499 and append "}}}]}".
			 if(fetchBytes.length>=limit){
				 // Cut the truncated response at a record boundary and close the JSON.
				 int index=ret.indexOf("}}}",limit-2000);
				 if(index!=-1)
					 ret=ret.substring(0, index)+"}}}]}";
			 }
			 return ret;
		 }
		 return null;
	 }

	 private static byte[] fetchBytesLimited(String url,String contentType,String cookie,int limit) {			
		    ByteArrayOutputStream out = new ByteArrayOutputStream();
			HttpConnection hc = null;
			InputStream is = null;
			try
			{
				hc = (HttpConnection)Connector.open (url,Connector.READ_WRITE, true);
				hc.setRequestProperty("Accept", contentType);
				hc.setRequestProperty("User-Agent", "Profile/MIDP-2.0 Configuration/FCLDC-1.0");
				hc.setRequestProperty("Model", FontRegistry.getPlatform());
				if(cookie != null && !cookie.equals(""))
					hc.setRequestProperty("cookie", cookie);
				if(hc.getResponseCode() == HttpConnection.HTTP_MOVED_TEMP){
					String url2 = hc.getHeaderField("Location");
					hc.close();
					hc = (HttpConnection)Connector.open(url2, Connector.READ_WRITE, true);
				}
				if(hc.getResponseCode() == HttpConnection.HTTP_OK) 
				{
					is=((InputConnection) hc).openInputStream();
					int ch;
					int temp=0;
					// At most limit bytes are kept, so a result exactly limit bytes long is what
					// fetchJsonLimited treats as cut off.
					while ( (ch = is.read()) != -1 && temp<limit )
					{	
						out.write(ch);
						temp++;
					}
				}
			}
			catch (ConnectionNotFoundException e) 
			{
				e.printStackTrace();
				throw new ConnectionError();
			}
			catch (IOException e) 
			{
				e.printStackTrace();
				throw new ConnectionError();				
			}
			catch (Exception e) 
			{
				e.printStackTrace();
				throw new ConnectionError();		
			}
			finally{
				try	{
					out.close();
				}
				catch (IOException e){
				    e.printStackTrace();
				}
				if(hc != null){
					try{
						hc.close();
					} 
					catch (IOException e){
					    e.printStackTrace();
					}
				}
				try{
					if(is != null)
						{
						is.close();
						}
				}
				catch (IOException e){
				    e.printStackTrace();
				}
			}
			return out.toByteArray();
		}

    /**
     * Replaces non-overlapping occurrences from left to right, resuming just past each match. For
     * example, replaceAll("aaa", "aa", "b") gives "ba". s1 must be non-empty: an empty match sits
     * at the same index each time, so the loop never advances.
     */
    public static String replaceAll(String s, String s1, String s2){
        StringBuffer stringbuffer = new StringBuffer();
        int i = s.indexOf(s1);
        int j = 0;
        int k = s1.length();
        for(; i != -1; i = s.indexOf(s1, j)){
            stringbuffer.append(s.substring(j, i)).append(s2);
            j = i + k;
        }
        stringbuffer.append(s.substring(j, s.length()));
        return stringbuffer.toString();
    }
    
    public static Vector parseTokens(String data){
    	// Splits the text into plain runs and three-character "#x#" markers.
    	String temp ="";
    	Vector result = new Vector();
    	int bodylength = data.length();
    	for(int index=0;index<bodylength;)
    	{
    		// A marker needs two characters after the '#', so the last two characters of the text
    		// always join the current plain run.
    		if(index+2<bodylength)
    		{
    			// Any middle character counts, '#' included. For example, "ab#1#cd" gives "ab",
    			// "#1#", "cd".
    			if(data.charAt(index)=='#' && data.charAt(index+2)=='#')
    			{
    				if(!temp.equals(""))	{result.addElement(temp);temp="";}
    				result.addElement(data.substring(index, index+3));
    				index+=3;
    			}
    			else
    			{
    				temp += data.charAt(index);
    				index++;
    			}
    		}
    		else
    		{
    			temp += data.charAt(index);
    			index++;
    		}
    	}

    	// A trailing run is dropped when it is exactly one space, while runs between markers are
    	// kept even when blank.
    	if(!temp.equals("") && !temp.equals(" "))	{result.addElement(temp);}
    	
    	return result;
    }
}
