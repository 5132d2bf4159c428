package unnamed;

/** The value a ValueBox wraps. */
public interface ValueWrapper {
}
