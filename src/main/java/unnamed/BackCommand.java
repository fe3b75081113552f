/*
 * Menu command that returns to the given parent screen through its showBack; the owner argument is
 * not kept.
 */
package unnamed;

/*
 * Back command
 */
final class BackCommand extends MenuItem {
    private final BaseScreen parent;

    BackCommand(BaseScreen owner, String title, BaseScreen parent) {
        super(title);
        this.parent = parent;
    }

    public final void onCommand(ActionEvent ev) {
        parent.showBack();
    }
}
