package unnamed;

/**
 * Base of the holders that wrap one item of the EWS library's internals (DelegatingHolder); it adds
 * nothing of its own.
 */
public abstract class Wrapper {
}
