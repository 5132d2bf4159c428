/*
 * Mutable record of per-folder state around an IMAPProtocol connection: item vectors, counts,
 * flags and timestamps, with no logic of its own.
 */
package unnamed;

import com.sun.mail.imap.protocol.IMAPProtocol;

import java.util.Vector;

public final class FolderState {
    public IMAPProtocol protocol;
    public Vector knownItems;
    public Vector pendingItems;
    public int messageCount;
    public boolean exists;
    public char separator;
    public boolean opened;
    public boolean readOnly;
    public byte mode;
    public long uidValidity;
    public long lastModifiedTime;
    public long lastSyncTime;
}
