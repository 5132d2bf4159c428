/*
 * Holds shared mutation policy instances; the private constructor prevents instances.
 */
package unnamed;

/**
 * The usual mutation policies: defaultPolicy compares with equals.
 */
public final class MutationPolicies {
    /**
     * Null equals only null; otherwise the equals of a decides, so the class of a defines
     * equality.
     */
    public static final MutationPolicy defaultPolicy = (a, b) -> a == null ? b == null : a.equals(b);

    private MutationPolicies() {
    }
}
