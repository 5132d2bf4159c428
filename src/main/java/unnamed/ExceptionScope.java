package unnamed;

/**
 * Place in the composition that an exception handler attributes exceptions to.
 */
public interface ExceptionScope {
}
