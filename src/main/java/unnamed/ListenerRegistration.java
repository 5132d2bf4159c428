package unnamed;

import java.lang.reflect.Method;

/**
 * Undoes a reflective subscription: calling method on receiver with argument removes the
 * listener again.
 */
public final class ListenerRegistration {
    public final Method method;
    public final Object receiver;
    public final Object argument;

    public ListenerRegistration(Method method, Object receiver, Object argument) {
        this.method = method;
        this.receiver = receiver;
        this.argument = argument;
    }
}
