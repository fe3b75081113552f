/*
 * Takes three strings but keeps no fields, so its instances carry no data.
 */
package unnamed;

public final class StringTriple {

    public StringTriple(String x, String y, String z) {
    }
}
