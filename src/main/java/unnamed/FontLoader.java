/*
 * Loads a Typeface for a list of font requests and caches successes under a key built from the
 * requests and the style. getFontSync first checks the shared cache, then queries through
 * FontProviderQuery.a and turns the first family's per-font values into a status code. It then
 * builds a typeface from that family or, on API 29 and up with several families, a fallback
 * typeface. Only a non-null typeface is cached, and every other outcome returns a FontLoadResult
 * built from a nonzero code. The cache and a single-thread executor are static and shared by all
 * callers.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Trace;

import java.util.List;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public abstract class FontLoader {
    /**
     * Joins one entry per request, made of its e value, a dash and the style, separated by
     * semicolons. For e values "x" and "y" with style 2 the key is "x-2;y-2", so request order
     * changes the key.
     */
    public static String buildCacheKey(int typefaceStyle, List requests) {
        StringBuilder key = new StringBuilder();
        for (int i = 0; i < requests.size(); i++) {
            key.append(((FontRequest) requests.get(i)).e);
            key.append("-");
            key.append(typefaceStyle);
            if (i < requests.size() - 1) {
                key.append(";");
            }
        }
        return key.toString();
    }

    public static FontLoadResult getFontSync(String cacheKey, Context context, List requests, int typefaceStyle) {
        LruCache fontCache = FontLoader.fontCache;
        // Opened before the try so the outer finally closes it on every return, including a cache
        // hit and the early error codes.
        TraceHelper.beginSection("getFontSync");
        try {
            Typeface typeface = (Typeface) fontCache.get(cacheKey);
            if (typeface != null) {
                return new FontLoadResult(typeface);
            }

            FlaggedValue familyResult;
            try {
                // A missing provider package surfaces as NameNotFoundException and becomes code -1
                // without touching the cache.
                familyResult = FontProviderQuery.a(context, requests);
            } catch (PackageManager.NameNotFoundException e) {
                return new FontLoadResult(-1);
            }

            List fonts = (List) familyResult.b;
            boolean isError = familyResult.a;

            int statusCode;
            // Derives statusCode as follows: an error flag gives -2, and a null or empty first
            // family gives 1. Otherwise the first nonzero per-font value decides, with a negative
            // value giving -3 and a positive one used as is; all zeros give 0. For example, values
            // 0, 4, -1 stop at 4, and 4 is returned.
            resolved:
            {
                failed:
                {
                    if (!isError) {
                        ProviderFontInfo[] fontFamily = (ProviderFontInfo[]) fonts.get(0);
                        if (fontFamily != null && fontFamily.length != 0) {
                            statusCode = 0;
                            ProviderFontInfo[] infos = fontFamily;
                            int count = fontFamily.length;

                            for (int index = 0; index < count; ++index) {
                                ProviderFontInfo font = infos[index];
                                int result = font.e;
                                if (result != 0) {
                                    if (result < 0) {
                                        break failed;
                                    }

                                    statusCode = result;
                                    break;
                                }
                            }
                            break resolved;
                        }

                        statusCode = 1;
                        break resolved;
                    }

                    if (!isError) {
                        break failed;
                    }

                    statusCode = -2;
                    break resolved;
                }

                statusCode = -3;
            }

            if (statusCode != 0) {
                return new FontLoadResult(statusCode);
            } else {
                // Several families are merged into one fallback typeface only on API 29 and up;
                // below that, only the first family is used.
                if (fonts.size() > 1 && Build.VERSION.SDK_INT >= 29) {
                    ViewHelperUtils impl = TypefaceMakerHolder.a;
                    // The nested trace section is ended in its own finally, so sections stay
                    // balanced even if typeface creation throws.
                    TraceHelper.beginSection("TypefaceCompat.createFromFontInfoWithFallback");

                    try {
                        typeface = TypefaceMakerHolder.a.createFallbackTypeface(context, fonts, typefaceStyle);
                    } finally {
                        Trace.endSection();
                    }
                } else {
                    ProviderFontInfo[] fontInfos = (ProviderFontInfo[]) fonts.get(0);

                    ViewHelperUtils impl = TypefaceMakerHolder.a;
                    TraceHelper.beginSection("TypefaceCompat.createFromFontInfo");

                    try {
                        typeface = TypefaceMakerHolder.a.createFromFontWeights(context, fontInfos, typefaceStyle);
                    } finally {
                        Trace.endSection();
                    }
                }

                // A null typeface is reported as -3 and not cached, so the next call with the same
                // key queries the provider again.
                if (typeface != null) {
                    fontCache.put(cacheKey, typeface);
                    return new FontLoadResult(typeface);
                } else {
                    return new FontLoadResult(-3);
                }
            }
        } finally {
            Trace.endSection();
        }
    }

    public static final LruCache fontCache;
    public static final ThreadPoolExecutor fontExecutor;
    public static final Object lock;
    public static final CacheLock cacheLock;
    static {
        // Built with 16; its keys are the strings produced by buildCacheKey.
        fontCache = new LruCache(16);

        TimeUnit milliseconds = TimeUnit.MILLISECONDS;
        // With zero core threads, at most one thread and an unbounded queue, tasks run one at a
        // time in submission order. The thread ends after 10 seconds idle and is recreated on the
        // next submission.
        ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(0, 1, 10000L, milliseconds, new LinkedBlockingDeque(), new FontThreadFactory((byte) 0));
        threadPoolExecutor.allowCoreThreadTimeOut(true);
        fontExecutor = threadPoolExecutor;
        lock = new Object();
        cacheLock = new CacheLock(0);
    }
}
