package unnamed;

/** Modifier node under the name composition-side nodes extend. */
public abstract class ModifierNode extends ModifierNodeBase {
}
