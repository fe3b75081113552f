package unnamed;

final class HintFocusListener implements FieldListener {

    private final HintTextField textField;
    private final String hint;

    /**
     * The first argument is ignored. Only field becomes the target.
     */
    HintFocusListener(HintTextField textField, HintTextField field, String hint) {
        this.textField = field;
        this.hint = hint;
    }

    public final void focusGained(Item item) {
        // Gaining focus clears the text only while it still equals the hint.
        if (textField.getString().equals(hint)) {
            textField.setString("");
        }
    }

    public final void focusLost(Item item) {
        // Losing focus on an empty field fills in the hint.
        if (textField.getString().equals("")) {
            textField.setString(hint);
        }
    }
}
