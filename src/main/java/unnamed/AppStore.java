/*
 * Holds process-wide state: the user read from the record store named "ibibo", and icons that are
 * loaded once and then reused. loadUser caches the first record that parses as JSON and returns
 * that cached user on later calls. clearRecords deletes the records and drops the cache, and
 * LogOutCommand relies on it to log out. Images load from the jar or the packaged resource file
 * and can be scaled by nearest-neighbour sampling.
 */
package unnamed;

import java.io.IOException;

import javax.microedition.rms.RecordEnumeration;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

public class AppStore {

	private static User currentUser;
	private static Image avatarImage;
	private static Image notifIcon;
	private static Image notifPressedIcon;

	/**
	 * Opens the store without creating it, so a missing store raises RecordStoreException; this is
	 * logged and the cached user (null at first) is returned. Only the first record that parses
	 * sets the user. Later records and later calls never replace it, and records that fail to
	 * parse are skipped.
	 */
	public static User loadUser(){
		RecordStore rs = null;
		try{
			rs = RecordStore.openRecordStore("ibibo", false);
			RecordEnumeration re = rs.enumerateRecords(null, null, false);
			while(re.hasNextElement()){
				byte[] data = re.nextRecord();
				String str = new String(data);
				try{
					JsonObject obj= new JsonObject(str);
					if(currentUser==null){
						currentUser=new User();
						currentUser.setUid(obj.getString("uid"));
						currentUser.setEmail(obj.getString("e"));
						currentUser.setUserId(obj.getString("u"));
						currentUser.setIndex(0);
					}
				}catch(JsonException  ex){
					System.out.println("Error msg:"+ex.getMessage());
				}
			}
		}catch(RecordStoreException rse)
		{
			System.out.println("Message Exception:"+rse.getMessage());
		} finally {
			if(rs != null){
				try{
					rs.closeRecordStore();
				}catch(RecordStoreException rsex){
					System.out.println("Exception in closing RMS");
				}
			}
		}
		return currentUser;
	}

	/**
	 * The cached user is cleared only after every record is deleted; if the store is missing or a
	 * deletion fails, the old user stays cached.
	 */
	public static void clearRecords(){
		RecordStore rs = null;
		try{
			rs = RecordStore.openRecordStore("ibibo", false);
			RecordEnumeration re = rs.enumerateRecords(null, null, false);
			while(re.hasNextElement()){
				rs.deleteRecord(re.nextRecordId());
			}
			currentUser=null;
		}catch(RecordStoreException rse)
		{
			System.out.println("Message Exception:"+rse.getMessage());
		} finally {
			if(rs != null){
				try{
					rs.closeRecordStore();
				}catch(RecordStoreException rsex){
					System.out.println("Exception in closing RMS");
				}
			}
		}
	}

	/**
	 * Scales in two passes with 16.16 fixed-point steps, columns first and then rows, and each
	 * target pixel takes the source line at the centre of its span. Height comes before width in
	 * the parameters, and both must be above zero. Example: width 100 to 50 gives step 131072
	 * (2.0) and start 65536, so target columns 0 and 1 take source columns 1 and 3.
	 */
	public static Image scaleImage( Image source,int targetHeight,int targetWidth ) {
		   int sourceWidth=source.getWidth();
		   int sourceHeight=source.getHeight();
		   Image tmpImage=Image.create(targetWidth,sourceHeight);
		   Graphics tmp=tmpImage.getGraphics();
		   int subwinwstep = (sourceWidth << 16)/targetWidth;
		   int subwinx = subwinwstep / 2;
		   
		   // scale horizontally, one column at a time
		   for(int i = 0; i < targetWidth; i++) {
		      tmp.setClip(i, 0, 1, sourceHeight);
		      // Shifting the source left by the sampled column puts that column under the
		      // one-pixel clip at i.
		      tmp.drawImage(source, i - (subwinx >> 16), 0);
		      subwinx += subwinwstep;
		      }
		 
		   Image finalImage=null;
		      finalImage=Image.create(targetWidth,targetHeight);

		      int h=sourceHeight;
		      int subwinwstepY = (h << 16)/targetHeight;
		      int subwinxY = subwinwstepY / 2;
		      Graphics g=finalImage.getGraphics();
		      // scale vertically, one row at a time
		      for(int i = 0; i < targetHeight; i++) {
		          g.setClip(0, i, targetWidth, 1);
		          g.drawImage(tmpImage, 0, i - (subwinxY >> 16));
		          subwinxY += subwinwstepY; 
		          }


		   return finalImage;
		  }

	
	
	/**
	 * Opens the resource file on every call and returns null if it can't be read.
	 */
	public static Image loadResourceImage(String imageName)
	{
		Image icon=null;
		try {
			ResourceFile res = ResourceFile.open("/Ibibo.res");
			icon=res.getImage(imageName);
		} catch (IOException e) {
			System.out.println("Error in loading News Font");
			e.printStackTrace();
		}
		return icon;
	}
	/**
	 * Load Images
	 */
	public static Image loadImage(String imageName)
	{
		Image icon=null;
		try {
			if(false){
				// keeps the IOException handler below valid
				throw new IOException();
			}
			icon = Image.load("/images/"+imageName);
		} catch (IOException e) {
			System.out.println("Error in image="+imageName);
			e.printStackTrace();
		}
		return icon;
	}

	/**
	 * Loaded once and shared, because FriendRow compares against this exact instance. A failed load
	 * is retried on the next call.
	 */
	public static Image getAvatar() {
		if(avatarImage==null){
			avatarImage=AppStore.loadImage("avatar.gif");
			return avatarImage;
		}
		return avatarImage;
	}
	
	public static Image getNotifIcon() {
		if(notifIcon==null){
			notifIcon=AppStore.loadImage("notif_icon_normal.png");
			return notifIcon;
		}
		return notifIcon;
	}
	
	public static Image getNotifPressedIcon() {
		if(notifPressedIcon==null){
			notifPressedIcon=AppStore.loadImage("notif_icon_pressed.png");
			return notifPressedIcon;
		}
		return notifPressedIcon;
	}

}
