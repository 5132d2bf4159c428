/*
 * Five match grades, declared in order from no match up to full match.
 */
package unnamed;

public enum MatchQuality {
    NO_MATCH,
    INCONCLUSIVE,
    WEAK_MATCH,
    SOLID_MATCH,
    FULL_MATCH;
}
