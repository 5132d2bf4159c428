/*
 * Thin subclass of Lambda that only passes the arity to Lambda's constructor.
 */
package unnamed;

/**
 * Lambda under the name some callers use.
 */
public abstract class AbstractLambda extends Lambda {
    public AbstractLambda(int arity) {
        super(arity);
    }
}
