/*
 * A mutable holder for one String value, null until assigned.
 */
package unnamed;

public final class StringHolder {
    public String value;
}
