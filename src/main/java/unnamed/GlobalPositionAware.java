package unnamed;

/** SemanticsNode under the name drawing nodes implement. */
public interface GlobalPositionAware extends SemanticsNode {
}
