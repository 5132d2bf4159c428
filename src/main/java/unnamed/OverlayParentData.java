package unnamed;

/** Parent data that marks a child as an overlay of a text layout (see PairedMeasurePolicy). */
public interface OverlayParentData {
}
