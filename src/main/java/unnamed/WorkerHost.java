/*
 * A plain mutable holder with no behaviour; both fields start null until its users set them.
 */
package unnamed;

/**
 * Host in a tree of hosts: owner is the host above it, and state the state it keeps for its
 * workers.
 */
public class WorkerHost {
    public WorkerHost owner;
    public Object state;
}
