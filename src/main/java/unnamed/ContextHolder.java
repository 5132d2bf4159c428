/*
 * Mutable holder that callers fill in before use; build is its only behavior and turns context
 * into a transport runtime component.
 */
package unnamed;

import android.content.Context;

import java.util.Objects;

/**
 * Holds the application context for what is built from it: {@link #build()} makes the transport
 * runtime's component for context; a holds the context a font provider is looked up in, and value
 * the instance a provider hands out.
 * <p>The app's billing listeners (purchase handlers and inventory callbacks) are ContextHolders
 * too, so the purchase steps can keep whichever of them started them.
 */
public class ContextHolder {
    public Context context;
    public Context a;
    public Object value;

    /** The transport runtime's component for the context set; a null context is refused at once. */
    public RuntimeComponent build() {
        // When context is unset this throws NullPointerException with the message "context"; each
        // call returns a new component.
        Objects.requireNonNull(context, "context");
        return new RuntimeComponent(context);
    }
}
