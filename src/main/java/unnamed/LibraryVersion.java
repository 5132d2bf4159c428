/*
 * Immutable value of a version triple with an optional tag, group and artifact, plus one shared
 * unknown instance and a text form.
 */
package unnamed;

/**
 * The version of a bundled library, as VersionedBundle reads it from the bundle's VERSION.txt:
 * major.minor.patch with an optional build or snapshot tag, plus the group and artifact it names.
 */
public final class LibraryVersion {
    /**
     * Shared, so every caller that asks for the unknown version gets this same object.
     */
    private static final LibraryVersion UNKNOWN = new LibraryVersion(0, 0, 0, null, null, null);

    public final int major;
    public final int minor;
    public final int patch;
    public final String snapshotInfo;
    public final String groupId;
    public final String artifactId;

    public LibraryVersion(int major, int minor, int patch, String snapshotInfo, String groupId, String artifactId) {
        this.major = major;
        this.minor = minor;
        this.patch = patch;
        this.snapshotInfo = snapshotInfo;
        this.groupId = groupId;
        this.artifactId = artifactId;
    }

    /** The 0.0.0 version that stands for "no version information found". */
    public static LibraryVersion unknownVersion() {
        return UNKNOWN;
    }

    /** "2.9.1", or "2.9.1-SNAPSHOT" with a tag. */
    @Override
    public String toString() {
        // The group and artifact never appear in the text.
        String text = major + "." + minor + "." + patch;
        // A null or empty tag gives just the three numbers, with no trailing dash.
        return snapshotInfo != null && snapshotInfo.length() > 0 ? text + "-" + snapshotInfo : text;
    }
}
