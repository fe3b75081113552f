package unnamed;

/** Image url, game object and the current screen */
public final class ImageLoadTaskSimple  implements Runnable {
    /** URL of the image to be loaded */
    private String url;
    
    /** Object that receives the image */
    private Object target;
    
    /**Current screen where the action is performed*/
    private BaseScreen screen;
    
    /** Constructs ImageLoadTaskSimple object from image URL, screen and object */
    public ImageLoadTaskSimple(String url, BaseScreen screen, Object target) {
        super();
        this.url = url;
        this.target = target;
        this.screen = screen;
    }
    
    /** Performs the actual downloading of image in a background thread */
    public final void run() {
        try {
            Image image = HttpFetcher.loadJpeg(url);
            if (image != null) {
                if (target != null) {
                    if (target instanceof GameInfo) 
                    {
                        ((GameInfo) target).setIcon(image);
                    } 
                    else if (target instanceof UserProfile) 
                    {
                        ((UserProfile) target).setIcon(image);
                    }
                    else if (target  instanceof User)
                    {
                            Image image1=AppStore.scaleImage(image,20,20);
                            ((User) target).setIcon(image1);
                    }
                    else if (target instanceof Category) {
                        ((Category) target).setIcon(image);
                    }
                }
                screen.repaint();
            }
        } catch (Exception e) { 
           
        System.err.println("Msg: " + e.toString() + ":" + url);
        }
    }
}
