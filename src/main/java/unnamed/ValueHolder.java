/*
 * Mutable int wrapper that lets several holders share and change one value.
 */
package unnamed;

public final class ValueHolder {
    public int value;
}
