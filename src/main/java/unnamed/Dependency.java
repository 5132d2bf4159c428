package unnamed;

/** Something in the layout dependency graph that is told when a node it waits on changes. */
public interface Dependency {
    /** Called by a node that this one depends on, after that node changed (usually resolved). */
    void update(Dependency dependency);
}
