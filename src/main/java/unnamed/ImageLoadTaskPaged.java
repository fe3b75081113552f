package unnamed;

/** Image url, game object and the current screen */
public final class ImageLoadTaskPaged implements Runnable {
    
    /** URL of the image to be loaded */
    private String url;
    
    /** Target object, either a game info or profile object */
    private Object target;
    
    /**Current screen where the action is performed*/
    private BaseScreen screen;
    
    /** Item that has to be loaded with the image */
    private Item sink;
    
    /** Constructs ImageLoadTaskPaged object from image URL, screen,object and item */
    public ImageLoadTaskPaged(String url, BaseScreen screen, Object target,Item sink) {
        super();
        this.url = url;
        this.target = target;
        this.screen = screen;
        this.sink=sink;
    }
    
    /** Performs the downloading of image in the background */
    public final void run() {
        try {
            Image image = null;
            if (target instanceof GameInfo) 
            {
                image = HttpFetcher.loadJpeg(url);
            }
            else if (target instanceof UserProfile) 
            {
                image = HttpFetcher.loadGif(url);
            }
            if (image != null) 
            { 
                if (target != null) 
                {
                    if (target instanceof GameInfo) 
                    {
                        int screenWidth = screen.getMaxWidth();
                        int imageWidth = image.getWidth();
                        if (imageWidth > screenWidth) 
                        {
                            int newWidth = screenWidth;
                            int newHeight =
                                    (int)((double)newWidth / (double)image.getWidth() *
                                    image.getHeight());
                            image = AppStore.scaleImage(image, newHeight, newWidth);
                        }
                        ((GameInfo) target).setPromoIcon(image);
                        ((TextItem) (sink)).setIcon(((GameInfo) target).getPromoIcon());
                    } 
                else if (target instanceof UserProfile) 
                {
                        ((UserProfile) target).setIcon(image);
                   ((TextItem) (sink)).setIcon(((UserProfile) target).getIcon());
                }
                screen.repaint();
            }
          }
        } catch (Exception e) {
        }
    }
}
