package unnamed;

/**
 * Receiver that a channel's elements are collected into.
 */
public interface ElementCollector {
}
