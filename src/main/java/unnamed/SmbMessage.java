package unnamed;

/** An SMB message. */
public interface SmbMessage {
}
