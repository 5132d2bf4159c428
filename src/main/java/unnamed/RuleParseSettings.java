/*
 * Mutable settings object: kind is fixed at construction, while version may be changed afterwards.
 */
package unnamed;

/**
 * Settings for reading a recurrence rule value: the format version (2.0 unless set).
 */
public class RuleParseSettings {
    public final byte kind;
    public ParserVersion version = ParserVersion.V2_0;

    public RuleParseSettings(byte kind) {
        this.kind = kind;
    }
}
