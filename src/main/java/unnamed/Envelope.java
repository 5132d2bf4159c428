/*
 * Keeps a sorted long array with no duplicates and answers membership with binary search. Every
 * change copies into a new array and returns a new Envelope, or returns this one when nothing
 * changes, so instances can be shared freely.
 */
package unnamed;

import java.util.Arrays;

/**
 * Immutable set of snapshot ids (sorted), e.g. the snapshots whose changes a snapshot must not see.
 */
public final class Envelope {
    public static final Envelope EMPTY = new Envelope(new long[0]);
    private final long[] ids;

    /**
     * The constructor is private, so the only instances are EMPTY and the copies made by set and
     * remove, which keeps every array sorted.
     */
    private Envelope(long[] ids) {
        this.ids = ids;
    }

    public boolean get(long id) {
        return Arrays.binarySearch(ids, id) >= 0;
    }

    public Envelope set(long id) {
        int at = Arrays.binarySearch(ids, id);
        if (at >= 0) {
            return this;
        }
        // This turns the negative search result into the insertion point. For ids [2,5,9] and id 7
        // the search gives -3, so at is 2 and the result is [2,5,7,9].
        at = -at - 1;
        long[] grown = new long[ids.length + 1];
        System.arraycopy(ids, 0, grown, 0, at);
        grown[at] = id;
        System.arraycopy(ids, at, grown, at + 1, ids.length - at);
        return new Envelope(grown);
    }

    public Envelope remove(long id) {
        int at = Arrays.binarySearch(ids, id);
        if (at < 0) {
            return this;
        }
        long[] shrunk = new long[ids.length - 1];
        System.arraycopy(ids, 0, shrunk, 0, at);
        // This copies the part after at one place to the left, so removing 5 from [2,5,9] gives
        // [2,9].
        System.arraycopy(ids, at + 1, shrunk, at, shrunk.length - at);
        return new Envelope(shrunk);
    }

    public Envelope removeAll(Envelope other) {
        // Each removed id makes one new array.
        Envelope result = this;
        for (long id : other.ids) {
            result = result.remove(id);
        }
        return result;
    }

    public Envelope union(Envelope other) {
        Envelope result = this;
        for (long id : other.ids) {
            result = result.set(id);
        }
        return result;
    }

    /** The lowest id in the set, or fallback when it is empty. */
    public long lowest(long fallback) {
        return ids.length == 0 ? fallback : ids[0];
    }

    @Override
    public String toString() {
        return Arrays.toString(ids);
    }
}
