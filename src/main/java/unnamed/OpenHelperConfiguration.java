/*
 * Immutable bundle of what an OpenHelperFactory needs to build an OpenHelper: the context, the
 * database name, the callback and the backup flag, all fixed in the constructor.
 */
package unnamed;

import android.content.Context;

/** What to open: the database's name (null for an in-memory one), its callback, and whether it lives outside backups. */
public class OpenHelperConfiguration {
    public final Context context;
    public final String name;
    public final Callback callback;
    public final boolean useNoBackupDirectory;

    public OpenHelperConfiguration(Context context, String name, Callback callback, boolean useNoBackupDirectory) {
        this.context = context;
        this.name = name;
        this.callback = callback;
        this.useNoBackupDirectory = useNoBackupDirectory;
    }
}
