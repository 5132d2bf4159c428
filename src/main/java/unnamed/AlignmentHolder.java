package unnamed;

/**
 * Parent data of a box child: its own alignment, which wins over the box's, and whether it is
 * sized to match the box.
 */
public class AlignmentHolder {
    public hn alignment;
    public boolean matchParentSize;

    public AlignmentHolder(hn alignment, boolean matchParentSize) {
        this.alignment = alignment;
        this.matchParentSize = matchParentSize;
    }
}
