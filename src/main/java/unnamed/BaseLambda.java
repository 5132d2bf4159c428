/*
 * Adds nothing to Lambda; it only passes the arity to Lambda's constructor.
 */
package unnamed;

/**
 * Lambda under the name some callers use.
 */
public abstract class BaseLambda extends Lambda {
    public BaseLambda(int arity) {
        super(arity);
    }
}
