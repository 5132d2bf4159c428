/*
 * Sequence helpers: toIterable returns the same object, and toList copies every element in order
 * into a new ArrayList.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Conversions of sequences.
 */
public final class SequenceUtils {
    private SequenceUtils() {
    }

    public static Iterable toIterable(Iterable sequence) {
        return sequence;
    }

    public static List toList(Iterable sequence) {
        ArrayList list = new ArrayList();
        // Walks to the end, so for a sequence that never ends, toList never returns.
        for (Iterator it = sequence.iterator(); it.hasNext(); ) {
            list.add(it.next());
        }
        return list;
    }
}
