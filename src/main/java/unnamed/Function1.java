/*
 * A Function taking one untyped argument and returning an Object.
 */
package unnamed;

/**
 * Function of one argument.
 */
public interface Function1 extends Function {
    Object invoke(Object arg);
}
