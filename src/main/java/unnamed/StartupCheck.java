package unnamed;

import javax.microedition.midlet.MIDlet;

/** Reads a remote status flag and shuts the application down when it is "0" */
public final class StartupCheck implements Runnable {
    /** MIDlet destroyed when the flag is "0" */
    private MIDlet midlet;
    
    /** True once the remote flag has been read */
    private static boolean checked = false;
    
    /** Constructs object from MIDlet */
    public StartupCheck(MIDlet midlet) {
        this.midlet = midlet;
    }
    
    /** Returns true if checked */
    public static boolean isChecked() {
        return checked;
    }
    
    /** Performs the actual check */
    public final void run() {
        try {
            Thread.sleep(20000);
            String status = HttpFetcher.fetchText(
            "http://vendor.example/appstatus.txt");
            if ("0".equals(status.trim())) {
                midlet.notifyDestroyed();
            }
            checked = true;
        } catch (ConnectionError e) {
        }  catch (InterruptedException e) {
            e.printStackTrace();
        }
    }
}
