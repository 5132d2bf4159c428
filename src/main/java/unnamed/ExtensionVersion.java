/*
 * Reads the vendor API level by reflection, so this code loads and runs on devices that lack the
 * window extensions library.
 */
package unnamed;

/**
 * The vendor API level of the device's window extensions; 0 when the device has none.
 */
public final class ExtensionVersion {
    public static int apiLevel() {
        // Any failure on the way gives 0 below: a missing class or method, a call that throws, or
        // a null extensions object.
        try {
            Class<?> provider = Class.forName("androidx.window.extensions.WindowExtensionsProvider");
            Object extensions = provider.getMethod("getWindowExtensions").invoke(null);
            return (Integer) extensions.getClass().getMethod("getVendorApiLevel").invoke(extensions);
        } catch (Throwable e) {
            // Throwable is caught, so even a linkage error gives 0 instead of reaching the caller.
            return 0;
        }
    }
}
