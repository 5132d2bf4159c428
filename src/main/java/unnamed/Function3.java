/*
 * A Function taking three untyped arguments and returning an Object.
 */
package unnamed;

/**
 * Function of three arguments.
 */
public interface Function3 extends Function {
    Object invoke(Object arg1, Object arg2, Object arg3);
}
