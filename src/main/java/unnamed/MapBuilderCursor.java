/*
 * Shares the slot-walking and removal logic of map builder iterators; subclasses add next on top
 * of a, b and the captured modCount.
 */
package unnamed;

import java.util.ConcurrentModificationException;

/**
 * Cursor over the live slots of a map builder: a is the next slot, b the slot last returned and d
 * the map.
 */
public abstract class MapBuilderCursor {
    public int a;
    public int b = -1;
    public final Object d;
    private int expectedModCount;

    public MapBuilderCursor(IteratedMapBuilder map) {
        this.d = map;
        this.expectedModCount = map.modCount;
        f();
    }

    /** Checks that the map has not changed since this cursor was made. */
    public final void e() {
        // d is cast to MapBuilder, so the map passed in must be one.
        if (((MapBuilder) d).modCount != expectedModCount) {
            throw new ConcurrentModificationException();
        }
    }

    /** Moves a past empty slots. */
    public final void f() {
        MapBuilder map = (MapBuilder) d;
        while (a < map.length && !map.presenceArray[a]) {
            a++;
        }
    }

    public final boolean hasNext() {
        return a < ((MapBuilder) d).length;
    }

    public final void remove() {
        // The change check comes before the next() check, so a stale cursor reports
        // ConcurrentModificationException first.
        e();
        if (b == -1) {
            throw new IllegalStateException("Call next() before removing element from the iterator.");
        }
        ((MapBuilder) d).removeKeyAt(b);
        b = -1;
        // Its own removal changed modCount, so the cursor adopts the new value.
        expectedModCount = ((MapBuilder) d).modCount;
    }
}
