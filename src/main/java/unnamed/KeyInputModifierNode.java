package unnamed;

/** KeyInputNode under the name the root key handler implements. */
public interface KeyInputModifierNode extends KeyInputNode {
}
