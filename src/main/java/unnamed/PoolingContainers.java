/*
 * The helpers are independent of one another and share no state except the weak holder map; each
 * one either delegates to a platform or app type or does a small parse or copy itself.
 */
package unnamed;

import android.animation.TimeInterpolator;
import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.animation.PathInterpolator;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.WeakHashMap;

/**
 * Static helpers of views in pooling containers (their listener holders), of semantics
 * properties, of transitions (layout
 * suppression), of theme motion (easing interpolators) and of network responses (bodies read
 * through the byte pool, not-modified answers).
 */
public final class PoolingContainers {
    /**
     * Weak keys: once a view is otherwise unreachable, the collector can drop its entry and, with
     * it, the holder.
     */
    private static final WeakHashMap<View, PoolingContainerListenerHolder> HOLDERS = new WeakHashMap<>();

    private PoolingContainers() {
    }

    /** The listener holder of view, created on first use. */
    public static synchronized PoolingContainerListenerHolder getListenerHolder(View view) {
        PoolingContainerListenerHolder holder = HOLDERS.get(view);
        if (holder == null) {
            holder = new PoolingContainerListenerHolder();
            HOLDERS.put(view, holder);
        }
        return holder;
    }

    /** The value of key in the node's semantics properties, or null when it has none. */
    public static Object getProperty(PropertyContainer properties, SemanticsKey key) {
        return properties.values.get(key);
    }

    /** Stops (or lets again) the group lay out its children, as a running transition needs. */
    public static void suppressLayout(ViewGroup group, boolean suppress) {
        group.suppressLayout(suppress);
    }

    /**
     * The theme's easing for attr: a "cubic-bezier(x1, y1, x2, y2)" string or an interpolator
     * resource; fallback when the theme has none.
     */
    public static TimeInterpolator resolveInterpolator(Context context, int attr, TimeInterpolator fallback) {
        TypedValue value = new TypedValue();
        // resolveRefs is true, so an attribute that points at another attribute still resolves to
        // the final value.
        if (!context.getTheme().resolveAttribute(attr, value, true)) return fallback;
        // Any value that is not a string is taken as an interpolator resource id.
        if (value.type != TypedValue.TYPE_STRING) return AnimationUtils.loadInterpolator(context, value.resourceId);
        String easing = value.string.toString().replace(" ", "");
        if (easing.startsWith("cubic-bezier(") && easing.endsWith(")")) {
            // 13 is the length of "cubic-bezier("; for example, "cubic-bezier(0.4, 0, 0.2, 1)"
            // loses its spaces and yields the parts 0.4, 0, 0.2 and 1.
            String[] p = easing.substring(13, easing.length() - 1).split(",");
            if (p.length == 4) {
                // A part that is not a number makes Float.parseFloat throw NumberFormatException.
                return new PathInterpolator(Float.parseFloat(p[0]), Float.parseFloat(p[1]), Float.parseFloat(p[2]), Float.parseFloat(p[3]));
            }
        }
        // Strings of any other shape, or with other than four parts, throw here instead of
        // returning fallback.
        throw new IllegalArgumentException("Invalid motion easing type: " + easing);
    }

    /** The answer to a conditional request that the server did not modify: no body, the cached one stands. */
    public static Cause buildNotModifiedResponse(NetworkRequest request, List headers) {
        return new Cause(null, true, headers);
    }

    /** Reads the whole stream (then closes it), through a buffer taken from and given back to the pool. */
    public static byte[] inputStreamToBytes(InputStream in, int contentLength, BytePool pool) throws IOException {
        // Capacity is at least 256, so a zero or negative contentLength still gets a 256-byte
        // start.
        ByteArrayOutputStream bytes = new ByteArrayOutputStream(Math.max(contentLength, 256));
        byte[] buffer = null;
        try {
            buffer = pool.getBuf(1024);
            int count;
            while ((count = in.read(buffer)) != -1) bytes.write(buffer, 0, count);
            return bytes.toByteArray();
        } finally {
            // Runs on success and failure alike; the null check covers getBuf throwing before any
            // buffer was taken.
            in.close();
            if (buffer != null) pool.returnBuf(buffer);
        }
    }
}
