/*
 * Builds single-element lists through the standard library's immutable singleton list.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

/**
 * List builders.
 */
public final class ListFactory {
    /**
     * Private so the helper class is never instantiated.
     */
    private ListFactory() {
    }

    /** An immutable list holding just the element. */
    public static <T> List<T> single(T element) {
        return Collections.singletonList(element);
    }
}
