package unnamed;

/** Used to load image */
public final class ImageLoadTask implements Runnable {
    /** URL of the image to be loaded */
    private String imageUrl;
    
    /** Panel repainted after the image is set */
    private Panel list;
    
    /** Object that contains the icon */
    private Object target;
    
    /** Item that the image has to be loaded */
    private Item sink;
    
    /** Constructs this object from image URL and a GameInfo object */
    public ImageLoadTask(String url, Panel list, Object target,Item sink) {
        super();
        this.imageUrl = url;
        this.target = target;
        this.list = list;
        this.sink=sink;
    }
    
    /** Downloads the image in a background thread */
    public final void run() {
        try {
            Image image = HttpFetcher.loadJpeg(imageUrl);
            if (image != null && target != null) 
            {
                if (target instanceof GameInfo) 
                {
                    Image scaledImage = AppStore.scaleImage(image, 60, 60);
                    ((GameInfo)target).setIcon(scaledImage);
                    if (sink instanceof ItemButton) {
                        ((ItemButton) (sink)).setText(((GameInfo) target).getName());
                    }
                    else if (sink instanceof TextItem) {
                        ((TextItem) (sink)).setIcon(((GameInfo) target).getIcon());
                    }
                } 
                 else if (target instanceof UserProfile) 
                   {
                    ((UserProfile) target).setIcon(image);
                    ((TextItem) (sink)).setIcon(((UserProfile) target).getIcon());
                }
                else if (target instanceof ListItem) 
                {
                    ((ListItem) target).setIcon(image);
                    ((ItemButton) (sink)).setImage(((ListItem) target).getIcon());
                }
                list.repaint();
            }
        } catch (Exception e) {
         }
    }
}
