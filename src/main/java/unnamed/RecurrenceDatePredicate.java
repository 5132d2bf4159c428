/*
 * Serializable test that says whether a candidate item passes.
 */
package unnamed;

import java.io.Serializable;

/**
 * A test on a candidate date of a recurrence rule (a RecurrenceDateItem).
 */
public interface RecurrenceDatePredicate extends Serializable {
    boolean apply(Object item);
}
