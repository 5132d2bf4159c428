package unnamed;

/**
 * ObjectRef under the name some callers use.
 */
public final class gn2 extends ObjectRef {
}
