// Stand-in for the missing UI toolkit: a form whose content panel is the form itself (LoadingScreen).
package unnamed;

public class BaseForm extends Form {
	public BaseForm(String title) { super(title); }

	public Panel getContentPanel() { return this; }
	public TextStyle getDialogStyle() { return style(10); }

	/** A loading form is refreshed once the work it waits for is done: it goes back. */
	public void refresh() { dismiss(); }
}
