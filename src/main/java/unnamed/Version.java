/*
 * Represents a major.minor.patch version with an optional pre-release tag. Ordering compares the
 * BigInteger held in numericValue, while equals and hashCode use only the three numbers, so two
 * versions that differ only in their tag are equal.
 */
package unnamed;

import java.math.BigInteger;

public final class Version implements Comparable<Object> {
    public static final Version DEFAULT_VERSION;
    public final int major;
    public final int minor;
    public final int patch;
    public final String preReleaseTag;
    /**
     * Holds the BigInteger that compareTo reads through getValue for both operands.
     */
    public final LazyValue numericValue;

    static {
        new Version(0, 0, 0, "");

        // DEFAULT_VERSION is 0.1.0 with an empty tag.
        DEFAULT_VERSION = new Version(0, 1, 0, "");
        new Version(1, 0, 0, "");
    }

    public Version(int major, int minor, int patch, String preReleaseTag) {
        this.major = major;
        this.minor = minor;
        this.patch = patch;
        this.preReleaseTag = preReleaseTag;
        this.numericValue = LazyFactory.lazy(new LazyInitializer(this, (byte) 18));
    }

    @Override
    public final int compareTo(Object other) {
        // A non-Version argument fails here with ClassCastException.
        Version otherVersion = (Version) other;
        Object thisNumericValue = this.numericValue.getValue();
        BigInteger thisBigInt = (BigInteger) thisNumericValue;
        Object otherNumericValue = otherVersion.numericValue.getValue();
        return thisBigInt.compareTo((BigInteger) otherNumericValue);
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof Version)) {
            return false;
        }
        Version otherVersion = (Version) other;
        return this.major == otherVersion.major
                && this.minor == otherVersion.minor
                && this.patch == otherVersion.patch;
    }

    @Override
    public final int hashCode() {
        // For 1.2.3 the hash is (527+1)*31+2 = 16370, then 16370*31+3 = 507473; the tag is left
        // out, consistent with equals.
        return ((527 + this.major) * 31 + this.minor) * 31 + this.patch;
    }

    @Override
    public final String toString() {
        // A blank tag gives no suffix; tag "rc1" gives the suffix "-rc1".
        String tagSuffix = StringSearchUtils.isBlank(this.preReleaseTag) ?
                "" :
                "-" + this.preReleaseTag;
        StringBuilder sb = new StringBuilder()
                .append(this.major)
                .append('.')
                .append(this.minor)
                .append('.');
        return RoomScheduleHelpers.appendIntThenString(sb, this.patch, tagSuffix);
    }
}
