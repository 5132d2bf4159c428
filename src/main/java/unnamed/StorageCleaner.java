/*
 * Deletes depth first, emptying each folder before deleting it; a plain file lists nothing and is
 * deleted directly.
 */
package unnamed;

import java.io.File;

/**
 * Deletes a folder and everything in it.
 */
public final class StorageCleaner {
    private StorageCleaner() {
    }

    public static void clear(File dir) {
        File[] files = dir.listFiles();
        if (files != null) {
            for (File f : files) {
                clear(f);
            }
        }
        dir.delete();
    }
}
