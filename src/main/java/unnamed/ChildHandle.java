/*
 * A single accessor, getParent, returning the parent job's handle.
 */
package unnamed;

/**
 * Link from a child job to its parent.
 */
public interface ChildHandle {
    JobHandle getParent();
}
