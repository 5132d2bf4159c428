/*
 * A two-argument function over plain objects, exposed as a Function.
 */
package unnamed;

public interface BinaryOperation extends Function {

    Object invoke(Object object, Object object1);

}
