/*
 * Collects semantics pairs: set stores each value under its key in the inherited values container.
 */
package unnamed;

/**
 * Semantics configuration of a node: the properties its semantics modifiers set, kept in the
 * container's values map.
 */
public class SemanticsConfiguration extends PropertyContainer implements SemanticsSink {
    @Override
    public void set(Object key, Object value) {
        values.put(key, value);
    }
}
