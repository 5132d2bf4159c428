package unnamed;

import android.app.Activity;
import android.graphics.Matrix;
import android.net.http.X509TrustManagerExtensions;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * Null-safe equality and comparison, number formatting, matrix conversion and the throws that
 * library code uses for missing values. An instance cleans certificate chains for pinning.
 */
public final class ValueUtils {
    public static final StackTraceElement[] emptyStackTrace = new StackTraceElement[0];

    public static boolean areEqual(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }

    public static boolean equal(Object a, Object b) {
        return areEqual(a, b);
    }

    public static boolean equals(Object a, Object b) {
        return areEqual(a, b);
    }

    public static boolean b(Object a, Object b) {
        return areEqual(a, b);
    }

    public static boolean nullSafeEquals(Object a, Object b) {
        return areEqual(a, b);
    }

    public static boolean valuesEqual(Object a, Object b) {
        return areEqual(a, b);
    }

    public static boolean isSameValue(Object a, Object b) {
        return areEqual(a, b);
    }

    /** Same object (or both null). */
    public static boolean isSame(Object a, Object b) {
        return a == b;
    }

    public static int compare(int a, int b) {
        return Integer.compare(a, b);
    }

    public static int compare(long a, long b) {
        return Long.compare(a, b);
    }

    /** One decimal place, e.g. 1.25f gives "1.3". */
    public static String formatDecimal(float value) {
        if (Float.isNaN(value) || Float.isInfinite(value)) return String.valueOf(value);
        return String.format(Locale.ROOT, "%.1f", value);
    }

    public static String formatFloat(float value) {
        return formatDecimal(value);
    }

    /** Writes a 3x3 platform matrix into a 4x4 column-major float array. */
    public static void copyMatrixValues(float[] dest, Matrix matrix) {
        float[] v = new float[9];
        matrix.getValues(v);
        dest[0] = v[0]; dest[1] = v[3]; dest[2] = 0f; dest[3] = v[6];
        dest[4] = v[1]; dest[5] = v[4]; dest[6] = 0f; dest[7] = v[7];
        dest[8] = 0f; dest[9] = 0f; dest[10] = 1f; dest[11] = 0f;
        dest[12] = v[2]; dest[13] = v[5]; dest[14] = 0f; dest[15] = v[8];
    }

    /** Same as {@link #copyMatrixValues}. */
    public static void mapPoints(float[] dest, Matrix matrix) {
        copyMatrixValues(dest, matrix);
    }

    public static android.content.res.ColorStateList getColorStateList(android.content.Context context, int resource) {
        return context.getColorStateList(resource);
    }

    public static void requestPermissions(Activity activity, int requestCode, String[] permissions) {
        activity.requestPermissions(permissions, requestCode);
    }

    public static void reportNull() {
        throw new NullPointerException();
    }

    public static void throwNullPointer() {
        throw new NullPointerException();
    }

    public static void throwUninitialized(String property) {
        throw new IllegalStateException("lateinit property " + property + " has not been initialized");
    }

    /**
     * Certificate-cleaner role: the chain to check pins against, leaf first, as the platform's
     * trust manager verified it for the host (certificates the peer sent beyond it are dropped).
     */
    public List check(String host, List chain) {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            factory.init((KeyStore) null);
            X509TrustManagerExtensions trustManager = new X509TrustManagerExtensions((X509TrustManager) factory.getTrustManagers()[0]);
            return new ArrayList(trustManager.checkServerTrusted((X509Certificate[]) chain.toArray(new X509Certificate[0]), "RSA", host));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException("No trusted certificate chain for " + host, e);
        }
    }
}
