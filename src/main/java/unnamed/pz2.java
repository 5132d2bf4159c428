package unnamed;

/**
 * Semantics configuration of a node: the properties its semantics modifiers set, kept in the
 * container's values map.
 */
public class pz2 extends PropertyContainer implements SemanticsSink {
    @Override
    public void set(Object key, Object value) {
        values.put(key, value);
    }
}
