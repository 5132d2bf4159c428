package unnamed;

/** Indication under the name clickable modifiers take it. */
public interface ModifierSource extends Indication {
}
