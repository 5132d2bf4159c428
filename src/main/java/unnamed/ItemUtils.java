/*
 * Both helpers throw NoSuchElementException with the same message on an empty list, rather than
 * the IndexOutOfBoundsException that get would throw; a null list throws NullPointerException from
 * isEmpty.
 */
package unnamed;

import java.util.List;
import java.util.NoSuchElementException;

/** First and last element of a list that must not be empty. */
public final class ItemUtils {
    private ItemUtils() {
    }

    public static Object firstOf(List list) {
        if (list.isEmpty()) {
            throw new NoSuchElementException("List is empty.");
        }
        return list.get(0);
    }

    public static Object lastOf(List list) {
        if (list.isEmpty()) {
            throw new NoSuchElementException("List is empty.");
        }
        return list.get(list.size() - 1);
    }
}
