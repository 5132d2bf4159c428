package unnamed;

/**
 * A {@link LayoutBackend} that gets window layouts from the device's window extensions.
 */
public abstract class WindowLayoutBackend extends LayoutBackend {
}
