package unnamed;

/**
 * TODO
 */
public final class FieldOffsets {
    private FieldOffsets() {
    }
}
