/*
 * Lets callers check the argument count before invoking a generic function.
 */
package unnamed;

/**
 * Function that reports how many arguments its invoke takes.
 */
public interface ArityFunction extends Function {
    int getArity();
}
