package unnamed;

/**
 * ObjectSet of remembered items.
 */
public final class MutableItemSet extends ObjectSet {
}
