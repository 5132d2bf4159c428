/*
 * A one-method factory whose createComponent result is typed only as Object, so callers cast it.
 */
package unnamed;

/**
 * Builds one component of the transport runtime's object graph.
 */
public interface ComponentFactory {
    Object createComponent();
}
