/*
 * Provides the helpers font loading needs: getTempFile makes an empty scratch file in the cache
 * folder, and copyFromResource fills it from a raw resource. resolveInterpolator, which is
 * unrelated, reads a motion interpolator from the theme.
 */
package unnamed;

import android.animation.TimeInterpolator;
import android.content.Context;
import android.content.res.Resources;
import android.os.Process;
import android.util.TypedValue;
import android.view.animation.AnimationUtils;
import android.view.animation.PathInterpolator;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * File helpers for loading fonts, and the theme lookup of motion interpolators.
 */
public final class FontFileUtils {
    /** A new empty file in the cache folder for a font copy, or null when none can be made. */
    public static File getTempFile(Context context) {
        File cacheDir = context.getCacheDir();
        if (cacheDir == null) {
            return null;
        }
        // The process and thread ids in the name keep concurrent callers from picking the same
        // file. Names run from prefix+"0" to prefix+"99".
        String prefix = ".font" + Process.myPid() + "-" + Process.myTid() + "-";
        for (int i = 0; i < 100; i++) {
            File file = new File(cacheDir, prefix + i);
            try {
                // createNewFile returns false when the file already exists, so a file left from an
                // earlier run is skipped rather than reused.
                if (file.createNewFile()) {
                    return file;
                }
            } catch (IOException e) {
                // Taken or not writable: the next name is tried.
            }
        }
        // null means all 100 names were taken or failed.
        return null;
    }

    /** Copies raw resource id into file; false when reading or writing fails. */
    public static boolean copyFromResource(File file, Resources resources, int id) {
        // try-with-resources closes both streams on every path. Append mode false truncates
        // whatever the file already holds.
        try (InputStream in = resources.openRawResource(id); OutputStream out = new FileOutputStream(file, false)) {
            byte[] buffer = new byte[8192];
            // Each read copies up to 8192 bytes and writes only the n bytes actually read, until
            // read returns -1 at end of input.
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            return true;
        } catch (IOException | Resources.NotFoundException e) {
            return false;
        }
    }

    /**
     * The interpolator the theme gives for attr: a "cubic-bezier(x1, y1, x2, y2)" string or an
     * interpolator resource. fallback when the theme has none or the value cannot be read.
     */
    public static TimeInterpolator resolveInterpolator(Context context, int attr, TimeInterpolator fallback) {
        TypedValue value = new TypedValue();
        // Passing true resolves references, so an attribute that points to a resource gives the
        // final value.
        if (!context.getTheme().resolveAttribute(attr, value, true)) {
            return fallback;
        }
        if (value.type == TypedValue.TYPE_STRING) {
            String text = String.valueOf(value.string).trim();
            if (text.startsWith("cubic-bezier(") && text.endsWith(")")) {
                // 13 is the length of "cubic-bezier(". For example, "cubic-bezier(0.2, 0, 0, 1)"
                // yields parts "0.2", " 0", " 0" and " 1", each trimmed before parsing.
                String[] parts = text.substring(13, text.length() - 1).split(",");
                if (parts.length == 4) {
                    try {
                        return new PathInterpolator(Float.parseFloat(parts[0].trim()), Float.parseFloat(parts[1].trim()),
                                Float.parseFloat(parts[2].trim()), Float.parseFloat(parts[3].trim()));
                    } catch (NumberFormatException e) {
                        return fallback;
                    }
                }
            }
            // A string that is not a four-number cubic-bezier falls back rather than being treated
            // as a resource.
            return fallback;
        }
        try {
            // Any type other than a string is treated as a resource id for an interpolator.
            return AnimationUtils.loadInterpolator(context, value.resourceId);
        } catch (Resources.NotFoundException e) {
            return fallback;
        }
    }
}
