/*
 * Checked exception that adds no fields beyond its serial version.
 */
package unnamed;

/**
 * Thrown when a TransferDataSource cannot give its data in the requested TransferChannel.
 */
public class TransferException extends Exception {
    private static final long serialVersionUID = 1L;
}
