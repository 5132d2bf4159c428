package unnamed;

/**
 * The value that ObjectHolder's factory role hands to an xx3 with its context.
 */
public interface mz3 {
}
