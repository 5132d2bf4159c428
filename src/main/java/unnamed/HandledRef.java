package unnamed;

/**
 * ObjectRef that records whether a traversal handled its event.
 */
public final class HandledRef extends ObjectRef {
}
