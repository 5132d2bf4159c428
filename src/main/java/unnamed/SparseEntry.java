/*
 * Mutable single-value box for one SparseStore key, null until set.
 */
package unnamed;

/**
 * The value kept for one key of a SparseStore; starts empty.
 */
public final class SparseEntry {
    public Object value;
}
