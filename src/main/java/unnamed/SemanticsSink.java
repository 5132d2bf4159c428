package unnamed;

/** SemanticsPropertyReceiver under the name focus nodes use. */
public interface SemanticsSink extends SemanticsPropertyReceiver {
}
