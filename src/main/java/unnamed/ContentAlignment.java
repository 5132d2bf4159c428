package unnamed;

/** Alignment of content inside the space a layout gives it. */
public interface ContentAlignment {
}
