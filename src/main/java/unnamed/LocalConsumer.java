package unnamed;

/** Node that reads composition locals of its layout node. */
public interface LocalConsumer {
}
