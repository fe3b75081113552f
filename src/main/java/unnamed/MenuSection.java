package unnamed;

/**
 * One section of the main menu, known by its name (for example "News"). MenuSections holds the
 * shared instances, which are compared by identity.
 */
public final class MenuSection {

	private final String name;

	public MenuSection(String name) {
		this.name = name;
	}

	public final String getName() {
		return name;
	}

}
