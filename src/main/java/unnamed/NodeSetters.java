/*
 * Republishes four setters and one updater of ComposeKeys under layout names.
 */
package unnamed;

/**
 * ComposeKeys under the names the layout content uses.
 */
public final class NodeSetters extends ComposeKeys {
    /**
     * Each field is the same object as its inherited counterpart, so identity comparisons match
     * under either name.
     */
    public static final BinaryOperation setPolicy = specSetter;
    public static final BinaryOperation setLocals = valuesSetter;
    public static final BinaryOperation setCompoundKey = hashSetter;
    public static final BinaryOperation setModifier = contentSetter;
    public static final OneArgFunction applyKey = hashUpdater;
}
