package unnamed;

/**
 * A menu option with a key and a label. Options are compared by their label.
 */
public final class Choice {

	private String key;
	private String label;

	public Choice(String key, String label) {

		this.key = key;
		this.label = label;

	}

	public final String getKey() {
		return key;
	}

	public final String getLabel() {
		return label;
	}
	public final void setKey(String key) {
		this.key = key;
	}

	/**
	 * Only labels are compared and the key is ignored. A null or non-Choice argument throws.
	 */
	public final boolean equals(Object choice) {

		return label.equals(((Choice) choice).label);

	}

}
