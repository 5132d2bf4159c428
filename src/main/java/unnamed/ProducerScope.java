/*
 * Adds to CoroutineScope a send that takes an element and its Continuation.
 */
package unnamed;

/**
 * Scope of a producing coroutine, which sends its values into a channel.
 */
public interface ProducerScope extends CoroutineScope {
    Object send(Object element, Continuation continuation);
}
