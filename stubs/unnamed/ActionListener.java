// Stand-in for the missing UI toolkit.
package unnamed;

public interface ActionListener {
    void onCommand(ActionEvent e);
}
