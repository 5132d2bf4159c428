/*
 * Four setters that the composition calls on a node. The companion constant is a single object
 * shared by all implementers, because interface fields are static.
 */
package unnamed;

/**
 * A node of the UI tree as the composition sets it up; companion holds the node factory and the
 * setters (ComposeKeys).
 */
public interface RecomposeTarget {
    ComposeKeys companion = new ComposeKeys();

    void setMeasurePolicy(Object policy);

    void setCompositionLocalMap(Object locals);

    void setModifier(Object modifier);

    void setCompositeKeyHash(int hash);
}
