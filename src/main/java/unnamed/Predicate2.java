package unnamed;

import java.io.Serializable;

/**
 * A test on a candidate date of a recurrence rule (an Item2).
 */
public interface Predicate2 extends Serializable {
    boolean apply(Object item);
}
