package unnamed;

/**
 * The HTTP/2 settings a peer announced, applied to a connection when they arrive.
 */
public final class PeerSettings {
}
