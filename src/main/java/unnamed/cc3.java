package unnamed;

/**
 * Continuation under the name some callers use.
 */
public interface cc3 extends Continuation {
}
