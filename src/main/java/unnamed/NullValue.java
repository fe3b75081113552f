package unnamed;

/**
 * Stands for a null value: equal to null and to itself.
 */
final class NullValue {

    private NullValue() {
    }

    /**
     * True only for null or this very instance.
     */
    public final boolean equals(Object o) {
        return o == null || o == this;
    }

    public final String toString() {
        return "null";
    }
}
