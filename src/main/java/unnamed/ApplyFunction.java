/*
 * Single-method interface; each implementer decides the input and output types.
 */
package unnamed;

/**
 * Function role of a kind-dispatch class.
 */
public interface ApplyFunction {
    Object apply(Object input);
}
