/*
 * Mutable holder of a public int count with value equality: two counters are equal exactly when
 * their counts match, and the hash follows the count.
 */
package unnamed;

public final class DeltaCounter {

    /**
     * Because hashCode depends on count, changing count while the counter sits in a hash-based
     * collection makes it unfindable there.
     */
    public int count;

    @Override
    public final String toString() {
        return StringBuilderUtil.appendWithSuffix(new StringBuilder("DeltaCounter(count="), count, ')');
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(count);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof DeltaCounter)) return false;

        DeltaCounter that = (DeltaCounter) o;
        return count == that.count;
    }
}
