/*
 * Shows a message in a white, padded label above an OK button whose listener dismisses this form.
 * On each resize it first dismisses a current loading screen, then positions itself from a fixed
 * 60 by 200 size.
 */
package unnamed;

public final class MessageDialog extends Form {

    /**
     * Creates a new instance of Dialog
     */
    public  MessageDialog(String msg) {

        setLayout(new Layout(2));


        Item text = new StyledLabel(msg);
        text.getItemStyle().setTextColor(0xffffff);
        text.getItemStyle().setPadding(4);
        add(text);
        getItemStyle().setPadding(4);

       

       

        DropdownMenuItem okButton = new DropdownMenuItem("OK");
        okButton.getNormalStyle().setFont(FontRegistry.getBoldCommentFont());

        okButton.getNormalStyle().setFont(Font.create(5,5,0));
        okButton.getSelectedStyle().setFont(Font.create(5,5,0));
        okButton.setWidth(60);
        // Both styles get bounds of 0, 0, 70, 70, which is the 60 width plus 10.
        okButton.getNormalStyle().setBounds(0, 0, 60+10, 60+10);
        okButton.getSelectedStyle().setBounds(0, 0, 60+10, 60+10);
        okButton.setMargin(4);

        okButton.addActionListener(new DialogCloseListener(this));

        getContent().add(okButton);

        getFormStyle().setFont(Font.create(10, 10, 0));
        
    }

    public final void onSizeChanged(int width, int height) {
       
        Screen cur = AppManager.getInstance().getCurrent();

        if (cur != null && cur instanceof LoadingScreen) {
            ((Form) cur).dismiss();
        } 

        int dw = 60;
        int dh = 200;
        // For a 240 by 320 screen, dx = (240 - 60) / 2 = 90 and dy = (320 - 200) / 2 = 60.
        int dx = (width - dw) / 2;
        int dy = (height - dh) / 2;

        super.setBounds(dx, dx, dy, dy, true, true);
    }

    public final void adjustSize(int width, int height, boolean flag) {

        Screen cur = AppManager.getInstance().getCurrent();

        if (cur != null && cur instanceof LoadingScreen) {
            ((Form) cur).dismiss();
        }
        
        int dw = 60;
        int dh = 200;
        // Dividing by 4 rather than 2 puts the dialog a quarter of the spare width in: for width
        // 240, dx = (240 - 60) / 4 = 45.
        int dx = ((width - dw)/4);
        int dy = ((height - dh)/2);

        super.setBounds(dx, dx, dy, dy, true, true);
    }
   

    

   
}
