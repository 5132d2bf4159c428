package unnamed;

/**
 * A day or a moment that recurrence predicates test (see DateFields and IndexedItem).
 */
public interface RecurrenceDateItem {
}
