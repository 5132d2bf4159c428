/*
 * One-method interface for reading a value that may be computed later.
 */
package unnamed;

/** A value that may be computed when first read. */
public interface LazyValueHolder {
    Object getValue();
}
