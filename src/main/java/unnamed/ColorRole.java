/*
 * Lists the colour roles; only Primary is defined.
 */
package unnamed;

/**
 * Colour roles of the theme's colour scheme.
 */
public enum ColorRole {
    Primary
}
