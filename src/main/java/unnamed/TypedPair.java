/*
 * Holder pairing one PrimaryConfig with one SecondaryConfig in final fields.
 */
package unnamed;

public final class TypedPair {
    public final PrimaryConfig first;
    public final SecondaryConfig second;

    public TypedPair(PrimaryConfig PrimaryConfig, SecondaryConfig SecondaryConfig) {
        this.first = PrimaryConfig;
        this.second = SecondaryConfig;
    }
}
