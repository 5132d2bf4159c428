package unnamed;

/**
 * Section types of a file, each with its numeric value.
 */
public enum FileSectionType {
    DEX_FILES(0x00000000),
    EXTRA_DESCRIPTORS(0x00000001),

    CLASSES(0x00000002),
    METHODS(0x00000003),
    // Aggregation count of the supported section types
    AGGREGATION_COUNT(0x00000004);

    private final long mValue;

    private FileSectionType(long value) {
        mValue = value;
    }

    /**
     * Linear search over all constants; an unknown value throws IllegalArgumentException, so the
     * result is never null.
     */
    public static FileSectionType fromValue(long sectionVal) {
        for (int i=0; i<FileSectionType.values().length; i++) {
          // values() returns a fresh array on each call.
          if (FileSectionType.values()[i].getValue() == sectionVal) {
              return FileSectionType.values()[i];
          }
        }
        throw new IllegalArgumentException("Unsupported FileSection Type " + sectionVal);
    }

    public long getValue() {
        return mValue;
    }
}
