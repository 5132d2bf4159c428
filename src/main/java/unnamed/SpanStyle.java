/*
 * Immutable paragraph style whose merge combines two styles field by field. Each field comes from
 * the other style where that style sets it and stays as this style's value otherwise.
 */
package unnamed;

/**
 * Paragraph style: alignment, text direction (kind), line height (packed text unit), indent,
 * platform style, line height style, line break, hyphens and text motion. 0, an unspecified
 * text unit or null leaves a value unset, so merge takes it from the other style.
 */
public final class SpanStyle {
    public final int alignment;
    public final int kind;
    public final long lineHeight;
    public final Object indent;
    public final Object platformStyle;
    public final Object lineHeightStyle;
    public final int lineBreak;
    public final int hyphens;
    public final Object motion;

    /**
     * Stores the values as given; nothing is checked or normalised.
     */
    public SpanStyle(int alignment, int kind, long lineHeight, Object indent, Object platformStyle, Object lineHeightStyle,
                     int lineBreak, int hyphens, Object motion) {
        this.alignment = alignment;
        this.kind = kind;
        this.lineHeight = lineHeight;
        this.indent = indent;
        this.platformStyle = platformStyle;
        this.lineHeightStyle = lineHeightStyle;
        this.lineBreak = lineBreak;
        this.hyphens = hyphens;
        this.motion = motion;
    }

    /** This style with every value that other sets taken from other; null other gives this style. */
    public SpanStyle merge(SpanStyle other) {
        // A null other returns this very instance, without copying.
        if (other == null) {
            return this;
        }
        // Each field is chosen on its own: this alignment 3 with other alignment 0 keeps 3, while
        // other alignment 5 gives 5. lineHeight counts as set when TextUnitUtils.getType gives a
        // non-zero type, and object fields count as set when non-null.
        return new SpanStyle(other.alignment != 0 ? other.alignment : alignment,
                other.kind != 0 ? other.kind : kind,
                TextUnitUtils.getType(other.lineHeight) != 0 ? other.lineHeight : lineHeight,
                other.indent != null ? other.indent : indent,
                other.platformStyle != null ? other.platformStyle : platformStyle,
                other.lineHeightStyle != null ? other.lineHeightStyle : lineHeightStyle,
                other.lineBreak != 0 ? other.lineBreak : lineBreak,
                other.hyphens != 0 ? other.hyphens : hyphens,
                other.motion != null ? other.motion : motion);
    }
}
