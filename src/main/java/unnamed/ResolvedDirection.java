/*
 * Only two values exist; there is no neutral or mixed direction.
 */
package unnamed;

/** Direction of a run of text as resolved from its characters. */
public enum ResolvedDirection {
    Ltr,
    Rtl
}
