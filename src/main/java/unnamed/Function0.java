/*
 * A Function with no arguments; invoke returns an R.
 */
package unnamed;

/**
 * Function without arguments.
 */
public interface Function0<R> extends Function, ol {
    R invoke();
}
