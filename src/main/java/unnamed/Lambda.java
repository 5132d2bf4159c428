/*
 * Keeps the arity fixed at construction for getArity and leaves toString to ReflectionFactory's
 * lambda rendering.
 */
package unnamed;

import java.io.Serializable;

/**
 * Base of compiled lambdas: keeps the arity and prints the lambda as its function type.
 */
public abstract class Lambda implements ArityFunction, Serializable {
    /**
     * Number of parameters the lambda takes.
     */
    private final int arity;

    public Lambda(int arity) {
        this.arity = arity;
    }

    @Override
    public int getArity() {
        return arity;
    }

    @Override
    public String toString() {
        return ReflectionFactory.renderLambdaToString(this);
    }
}
