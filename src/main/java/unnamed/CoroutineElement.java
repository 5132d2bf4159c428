/*
 * An element is a context of one: get and minusKey compare keys by identity, and fold applies the
 * operation to the element once.
 */
package unnamed;

/**
 * A context that holds one element: itself, under its key.
 */
public interface CoroutineElement extends ElementContext, CoroutineContextType, ExecutionContext {
    CoroutineKey getKey();

    @Override
    default CoroutineElement get(CoroutineKey key) {
        return getKey() == key ? this : null;
    }

    @Override
    default Object fold(Object initial, BinaryOperation operation) {
        return operation.invoke(initial, this);
    }

    @Override
    default CoroutineContext minusKey(CoroutineKey key) {
        // Removing its own key yields the empty context, which combine and Combined test for by
        // identity.
        return getKey() == key ? EmptyCoroutineContext.INSTANCE : this;
    }
}
