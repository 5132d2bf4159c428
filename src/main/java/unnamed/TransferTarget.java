package unnamed;

/** What a transfer policy may take over. */
public class TransferTarget {
}
