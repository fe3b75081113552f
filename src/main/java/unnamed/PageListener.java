package unnamed;

/** A page listener of the application  */
public interface PageListener {
    
    /** Sets the current page*/
    public void setPage(int page);
}
