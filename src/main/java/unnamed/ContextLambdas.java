/*
 * A fold operation for contexts: started with false, it turns true at the first CopyableElement
 * and stays true.
 */
package unnamed;

/**
 * Operation over context elements; kind 7 folds to whether any element is copyable (starting
 * from the accumulated Boolean).
 */
public final class ContextLambdas implements Function2 {
    public final byte kind;

    public ContextLambdas(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object accumulated, Object element) {
        // Example: folding [A, copyable B] from false gives false, then true.
        return (Boolean) accumulated || element instanceof CopyableElement;
    }
}
