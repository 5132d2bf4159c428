package unnamed;

/**
 * ObjectRef under the name some callers use.
 */
public final class FlowStateRef extends ObjectRef {
}
