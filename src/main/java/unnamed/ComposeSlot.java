/*
 * Immutable record of four references about one slot; the constructor stores them as given,
 * without null checks or copying, so each field is shared with the caller.
 */
package unnamed;

/**
 * A content slot: its host, the value it shows, the template it was made from and the scoped
 * value range.
 */
public final class ComposeSlot {
    public final WorkerHost host;
    public final ViewInitializer value;
    public final Template template;
    public final ScopedValue scoped;

    public ComposeSlot(WorkerHost host, ViewInitializer value, Template template, ScopedValue scoped) {
        this.host = host;
        this.value = value;
        this.template = template;
        this.scoped = scoped;
    }
}
