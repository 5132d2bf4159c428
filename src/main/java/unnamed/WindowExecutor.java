/*
 * Connects a Function1 callback to the extensions' listener API by reflection. It loads Consumer
 * through the extensions' loader, builds a dynamic proxy for it, and calls the component's add
 * method with the activity and that proxy. The matching remove method is looked up on the same
 * class and stored with the component and proxy in a ListenerRegistration, so unregistering later
 * passes the very same proxy instance.
 */
package unnamed;

import android.app.Activity;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

/**
 * Subscribes to the window extensions through reflection, for extension versions whose listener
 * type is the platform's java.util.function.Consumer as the extensions' class loader sees it.
 */
public class WindowExecutor {
    public final ClassLoader loader;

    public WindowExecutor(ClassLoader loader) {
        this.loader = loader;
    }

    /**
     * Registers callback for the window layouts (instances of valueClass) of activity with
     * component, and returns how to unregister it.
     */
    public ListenerRegistration subscribe(Object component, Class valueClass, Activity activity, final Function1 callback) {
        try {
            // Loading Consumer through loader, not the app's own class, makes the proxy's
            // interface the same Class object as the one in the component's method signatures, so
            // getMethod can match it.
            Class<?> consumerClass = loader.loadClass("java.util.function.Consumer");
            Object consumer = Proxy.newProxyInstance(loader, new Class[] {consumerClass}, (proxy, method, args) -> {
                switch (method.getName()) {
                    case "equals":
                        // Equality and hash code follow the proxy's identity, so only this exact
                        // instance is equal to itself.
                        return proxy == args[0];
                    case "hashCode":
                        return System.identityHashCode(proxy);
                    case "toString":
                        return "WindowLayoutConsumer@" + Integer.toHexString(System.identityHashCode(proxy));
                    default:
                        // Any other call forwards its single argument only when it is a valueClass
                        // instance; every other argument is dropped, and the call returns null.
                        if (args != null && args.length == 1 && valueClass.isInstance(args[0])) {
                            callback.invoke(args[0]);
                        }
                        return null;
                }
            });
            component.getClass().getMethod("addWindowLayoutInfoListener", Activity.class, consumerClass).invoke(component, activity, consumer);
            Method remove = component.getClass().getMethod("removeWindowLayoutInfoListener", consumerClass);
            return new ListenerRegistration(remove, component, consumer);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("window extensions cannot be subscribed to", e);
        }
    }
}
