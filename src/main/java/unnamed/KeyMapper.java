/*
 * Declares one lookup, keyOf, that returns an item's identifying key.
 */
package unnamed;

/** Gives each item the key that identifies it across list updates. */
public interface KeyMapper {
    Object keyOf(Object item);
}
