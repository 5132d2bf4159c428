/*
 * A single-method function; both the input and the result are untyped.
 */
package unnamed;

/**
 * A function of one argument.
 */
public interface ResultFunction {
    Object apply(Object input);
}
