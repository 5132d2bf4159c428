/*
 * c() takes no arguments, so the two fields, which start as null, are its only input.
 */
package unnamed;

/**
 * A callback for a view's system-bar insets: the owner stores the new insets in c and the insets
 * ignoring visibility in d, then calls c().
 */
public abstract class SystemBarInsetsCallback {
    public InsetsValue c;
    public InsetsValue d;

    public abstract void c();
}
