/*
 * Contract for anything that can hand out a source Handle.
 */
package unnamed;

/**
 * Looks up a source.
 */
public interface Lookup {
    Handle getSource();
}
