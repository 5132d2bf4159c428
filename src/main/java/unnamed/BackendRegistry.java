/*
 * Name-keyed lookup of upload backends; callers must handle a null result.
 */
package unnamed;

/**
 * Finds the upload backend registered under a name; null when there is none.
 */
public interface BackendRegistry {
    Backend findBackend(String name);
}
