/*
 * Dismisses the message dialog it was built with whenever its command fires.
 */
package unnamed;

final class DialogCloseListener implements  ActionListener {

    private MessageDialog dialog;

    DialogCloseListener(MessageDialog d) {
        dialog = d;
    }

    public final void onCommand(ActionEvent evt) {        
        dialog.dismiss();
    }
}
