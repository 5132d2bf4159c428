/*
 * Keeps what is needed to undo a reflective subscription: the remove method wrapped in
 * RemoveMethod, the receiver it is called on and the argument to pass.
 */
package unnamed;

import java.lang.reflect.Method;

/**
 * Undoes a reflective subscription: calling method on receiver with argument removes the
 * listener again.
 */
public final class ListenerRegistration {
    public final RemoveMethod method;
    public final Object receiver;
    public final Object argument;

    public ListenerRegistration(Method method, Object receiver, Object argument) {
        this.method = new RemoveMethod(method);
        this.receiver = receiver;
        this.argument = argument;
    }

    /** The remove method; invoke passes on what it throws unchecked (wrapped when checked). */
    public static final class RemoveMethod {
        public final Method method;

        RemoveMethod(Method method) {
            this.method = method;
        }

        public Object invoke(Object receiver, Object... args) {
            try {
                return method.invoke(receiver, args);
            } catch (java.lang.reflect.InvocationTargetException e) {
                // Reflection wraps what the method throws; an unchecked cause is rethrown as is,
                // anything else, Errors included, is wrapped in a RuntimeException, so callers
                // need no checked-exception handling.
                throw e.getCause() instanceof RuntimeException ? (RuntimeException) e.getCause() : new RuntimeException(e.getCause());
            } catch (IllegalAccessException e) {
                // An access failure means the method could not be called at all, reported as an
                // IllegalStateException.
                throw new IllegalStateException(e);
            }
        }
    }
}
