package unnamed;

/**
 * Names a form in which a TransferDataSource can hand out its data.
 */
public class TransferChannel {
}
