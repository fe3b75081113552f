package unnamed;

/**
 * One kind of notification: a numeric code, a title for display and the key the server sends as a
 * notification's type.
 */
public final class NotifyOption {
	private final int code;
	private final String title;
	private final String key;

	public NotifyOption(int code, String title, String key) {
		this.code = code;
		this.title = title;
		this.key = key;
	}

	public final int getCode() {
		return code;
	}

	public final String getKey() {
		return key;
	}
}
