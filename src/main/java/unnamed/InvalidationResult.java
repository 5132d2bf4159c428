/*
 * The enum implements ProcessResult, so an invalidation outcome can be handled as a generic
 * process result.
 */
package unnamed;

/**
 * What invalidating a recompose scope did.
 */
public enum InvalidationResult implements ProcessResult {
    IGNORED, SCHEDULED, DEFERRED, IMMINENT
}
