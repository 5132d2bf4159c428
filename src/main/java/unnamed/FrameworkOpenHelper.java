/*
 * Returns one SQLiteDatabase handle per helper and opens a new one when the previous handle is
 * missing or closed. The name picks an in-memory database, the no-backup folder or the database
 * folder.
 */
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;

/** Opens (and creates when missing) a database file of the app, or one in memory when it has no name. */
public class FrameworkOpenHelper implements OpenHelper {
    public final Context context;
    public final String name;
    public final Callback callback;
    public final boolean useNoBackupDirectory;
    private SQLiteDatabase database;

    public FrameworkOpenHelper(Context context, String name, Callback callback, boolean useNoBackupDirectory) {
        this.context = context;
        this.name = name;
        this.callback = callback;
        this.useNoBackupDirectory = useNoBackupDirectory;
    }

    @Override
    public synchronized SQLiteDatabase getWritableDatabase() {
        if (database == null || !database.isOpen()) {
            if (name == null) {
                // With a null name, the database lives only in memory and its contents are lost
                // once it is closed.
                database = SQLiteDatabase.create(null);
            } else {
                File file = useNoBackupDirectory ? new File(context.getNoBackupFilesDir(), name) : context.getDatabasePath(name);
                File dir = file.getParentFile();
                // The parent folders are created first, because openOrCreateDatabase creates only
                // the file, not its folders.
                if (dir != null) dir.mkdirs();
                database = SQLiteDatabase.openOrCreateDatabase(file, null);
            }
        }
        return database;
    }
}
