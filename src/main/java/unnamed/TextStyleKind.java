/*
 * Enum with the single style TitleLarge.
 */
package unnamed;

/** Named text style of the typography scale. */
public enum TextStyleKind {
    TitleLarge
}
