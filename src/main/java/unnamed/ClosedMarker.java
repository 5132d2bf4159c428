/*
 * Carries one int, set at construction and never changed afterwards.
 */
package unnamed;

/**
 * Marker with which a finishing job closes its list of children, so that no child is added
 * any more; the int says which kind of node the list then refuses.
 */
public final class ClosedMarker {
    public final int forbiddenKind;

    public ClosedMarker(int forbiddenKind) {
        this.forbiddenKind = forbiddenKind;
    }
}
