/*
 * Probes the extensions by reflection through the given class loader, and returns the component
 * only when the reflected object has the expected type.
 */
package unnamed;

import androidx.window.extensions.layout.WindowLayoutComponent;

/**
 * Finds the window layout component of the device's window extensions, if it has them.
 */
public final class LayoutComponentProvider {
    public final ClassLoader loader;
    public final ClassLoaderAdapter adapter;

    public LayoutComponentProvider(ClassLoader loader, ClassLoaderAdapter adapter) {
        this.loader = loader;
        this.adapter = adapter;
    }

    /** The component, or null when the device has no window extensions (the usual case). */
    public WindowLayoutComponent getLayoutComponent() {
        // Any failure along the chain ends in the catch and yields null, such as a missing class
        // or method, or a null extensions object whose getClass throws.
        try {
            Class<?> provider = loader.loadClass("androidx.window.extensions.WindowExtensionsProvider");
            Object extensions = provider.getMethod("getWindowExtensions").invoke(null);
            Object component = extensions.getClass().getMethod("getWindowLayoutComponent").invoke(extensions);
            return component instanceof WindowLayoutComponent ? (WindowLayoutComponent) component : null;
        } catch (Throwable e) {
            return null;
        }
    }
}
