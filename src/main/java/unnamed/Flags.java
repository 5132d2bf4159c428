/*
 * Fifteen corner shape tokens usable wherever a CornerSpec is expected; their declaration order
 * fixes their ordinals, so reordering changes any mapping by ordinal.
 */
package unnamed;

/**
 * The corner shape tokens of the theme; CornerSizeSwitchMap maps each to its shape.
 */
public enum Flags implements CornerSpec {
    CornerExtraLarge,
    CornerExtraLargeIncreased,
    CornerExtraExtraLarge,
    CornerExtraLargeTop,
    CornerExtraSmall,
    CornerExtraSmallTop,
    CornerFull,
    CornerLarge,
    CornerLargeIncreased,
    CornerLargeEnd,
    CornerLargeTop,
    CornerMedium,
    CornerNone,
    CornerSmall,
    CornerLargeStart
}
