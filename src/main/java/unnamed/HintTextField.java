/*
 * Text field that starts with its hint, clears it on focus and restores it when left empty.
 */
package unnamed;

public final class HintTextField extends TextField {

    public HintTextField() {
    }

    public HintTextField(String hint) {
        super(hint);
        setFieldListener(new HintFocusListener(this, this, hint));
    }
}
