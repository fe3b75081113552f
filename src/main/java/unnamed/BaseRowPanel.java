/*
 * Abstract row base that holds one empty text item with a 0x9999ff background and width 100, which
 * getContent returns.
 */
package unnamed;

public abstract class BaseRowPanel extends Panel implements Renderer {
    private TextItem content;
    
    public BaseRowPanel() {
        this.content = new TextItem("");
        this.content.getStyle().setBackgroundColor(0x9999ff);
        this.content.getStyle().setWidth(100);
    }
    
    public final Item getContent() {
        return content;
    }
}
