/*
 * Two constants; the three marker interfaces let either value pass wherever those types are
 * expected.
 */
package unnamed;

/**
 * Left-to-right or right-to-left layout. LayoutConfig, LayoutDir and DirectionSetting are the
 * other names callers give it.
 */
public enum LayoutDirection implements LayoutConfig, LayoutDir, DirectionSetting {
    Ltr,
    Rtl
}
