package unnamed;

/**
 * Outcome of processing a record.
 */
public interface ProcessResult {
}
