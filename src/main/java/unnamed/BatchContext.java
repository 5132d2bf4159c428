package unnamed;

/** Context handed along while the queued items of a lazy layout are measured in a batch. */
public class BatchContext {
}
