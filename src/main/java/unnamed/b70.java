package unnamed;

/**
 * Continuation under the name some callers use.
 */
public interface b70 extends Continuation {
}
