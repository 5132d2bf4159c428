// Stand-in for androidx.window.extensions.core.util.function.Consumer (the device's Window
// Extensions library), which no registry serves.
package androidx.window.extensions.core.util.function;

/** Receives values from the window extensions. */
public interface Consumer<T> {
    void accept(T value);
}
