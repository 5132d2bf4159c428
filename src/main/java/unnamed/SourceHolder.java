/*
 * Keeps an iterable and a skip count, copying and checking neither.
 */
package unnamed;

/**
 * An iterable with a number of leading items to skip, as a drop(n) view.
 */
public final class SourceHolder {
    public final Iterable items;
    public final int startIndex;

    public SourceHolder(Iterable items, int startIndex) {
        this.items = items;
        this.startIndex = startIndex;
    }
}
