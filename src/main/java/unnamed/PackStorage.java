/*
 * Maps asset packs onto folders under the app's files directory and reads them back.
 * listPackDirectories returns the pack folders. getPackPath walks down the pack, version and tag
 * levels, and at each level computeVersion picks the largest numeric subfolder. The root path is
 * fixed when the object is built, and nothing here creates folders.
 */
package unnamed;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

/**
 * The installed asset packs, in assetpacks/ of the app's files folder: one folder per pack, in it
 * one folder per version (a number), in that one per version tag (a number).
 */
public final class PackStorage {
    public static final FormattedLogger logger = new FormattedLogger("AssetPackStorage");
    public final File rootDir;

    public PackStorage(Context context) {
        this.rootDir = new File(context.getFilesDir(), "assetpacks");
    }

    public File getRootDir() {
        return rootDir;
    }

    /** The folder that holds everything the packs store (cleared as a whole on request). */
    public File getBaseDirectory() {
        return rootDir;
    }

    public ArrayList listPackDirectories() throws IOException {
        ArrayList dirs = new ArrayList();
        // A missing root simply means there are no packs, so the result is an empty list rather
        // than an error. If the root exists but listFiles returns null, the folder could not be
        // read, and that is reported as an IOException.
        if (!rootDir.exists()) {
            return dirs;
        }
        File[] files = rootDir.listFiles();
        if (files == null) {
            throw new IOException("Cannot list " + rootDir);
        }
        for (File f : files) {
            // Plain files that sit directly under the root are skipped.
            if (f.isDirectory()) {
                dirs.add(f);
            }
        }
        return dirs;
    }

    /** The folder of the pack's newest version and tag; null when it has none. */
    public String getPackPath(String packName) {
        File packDir = new File(rootDir, packName);
        long version = computeVersion(packDir);
        // A negative value means there is no numeric version folder. This includes a missing pack
        // folder, because listFiles then returns null.
        if (version < 0) {
            return null;
        }
        File versionDir = new File(packDir, String.valueOf(version));
        long tag = computeVersion(versionDir);
        return tag < 0 ? null : new File(versionDir, String.valueOf(tag)).getPath();
    }

    /** The largest number among the folder's subfolder names; -1 when there is none. */
    public static long computeVersion(File dir) {
        long max = -1;
        File[] files = dir.listFiles();
        if (files != null) {
            for (File f : files) {
                // Only names made entirely of digits count, so a folder named tmp is ignored. The
                // comparison is numeric, not by name: subfolders 3, 12 and tmp give 12.
                if (f.isDirectory() && f.getName().matches("[0-9]+")) {
                    max = Math.max(max, Long.parseLong(f.getName()));
                }
            }
        }
        return max;
    }
}
