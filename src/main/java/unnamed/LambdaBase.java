/*
 * Adds nothing to Lambda; its constructor forwards the arity unchanged.
 */
package unnamed;

/**
 * Lambda under the name some callers use.
 */
public abstract class LambdaBase extends Lambda {
    public LambdaBase(int arity) {
        super(arity);
    }
}
