/*
 * Opens a content URI through the ContentResolver and maps its whole length into memory as
 * read-only.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.FileInputStream;
import java.io.IOException;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;

/**
 * Maps files into memory.
 */
public final class BufferUtils {
    /** The content at uri mapped read-only, or null when it cannot be opened. */
    public static MappedByteBuffer mapFile(Context context, Uri uri) {
        // Both resources are closed on exit, and the returned mapping stays valid after its
        // channel closes, as FileChannel.map specifies.
        try (ParcelFileDescriptor pfd = context.getContentResolver().openFileDescriptor(uri, "r", null)) {
            if (pfd == null) {
                return null;
            }
            try (FileInputStream in = new FileInputStream(pfd.getFileDescriptor())) {
                FileChannel channel = in.getChannel();
                return channel.map(FileChannel.MapMode.READ_ONLY, 0, channel.size());
            }
        } catch (IOException e) {
            // Only I/O failures, including a missing file, become null; runtime exceptions such as
            // SecurityException still propagate.
            return null;
        }
    }
}
