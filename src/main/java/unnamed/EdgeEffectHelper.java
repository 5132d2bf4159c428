/*
 * Drives the four edge effects of an overscroll container from scroll deltas. Each release method
 * reads the container size from pending and takes the x or y part of a packed delta. It then pulls
 * the matching edge through pull and returns the pixels that edge consumed, so the caller can
 * subtract them from the scroll. flush counts and announces a redraw. settle releases every
 * stretched edge at once and flushes only if it released at least one.
 */
package unnamed;

import android.os.Build;
import android.widget.EdgeEffect;

/**
 * Pulls and releases the edges of an overscroll container. pending is the container size (packed
 * floats); the release methods pull an edge by the matching part of a delta and return how much of
 * it, in pixels, the edge took. flush asks for a redraw; settle lets go of the stretched edges.
 */
public final class EdgeEffectHelper {
    public final EdgeStates edges;
    /**
     * Container size as packed floats: x is the width used by the left and right edges, y the
     * height used by the top and bottom edges.
     */
    public long pending = FloatUtils.UNSPECIFIED;
    public boolean initialized;
    /** Counts redraw requests; a draw observes it. */
    public int redrawCount;
    public Runnable onRedraw;

    public EdgeEffectHelper(EdgeStates edges) {
        this.edges = edges;
    }

    /**
     * Pulls effect by distance pixels (positive pulls it out) over an edge of the given length,
     * with the pointer at displacement (0 to 1) along it. Returns the pixels consumed.
     */
    public static float pull(EdgeEffect effect, float distance, float length, float displacement) {
        float fraction = distance / length;
        // From API 31 the edge may take only part of the pull, so the fraction it consumed times
        // length gives pixels. Example: distance 30 over length 300 is a fraction of 0.1; if the
        // edge consumes 0.05, 15 is returned.
        if (Build.VERSION.SDK_INT >= 31) {
            return effect.onPullDistance(fraction, displacement) * length;
        }
        // Older edges always take the whole pull, so all of distance counts as consumed.
        effect.onPull(fraction, displacement);
        return distance;
    }

    public float releaseLeft(long delta) {
        float width = PackedMath.x(pending);
        return pull(edges.left(), PackedMath.x(delta), width, 0.5f);
    }

    public float releaseRight(long delta) {
        float width = PackedMath.x(pending);
        // The right edge is pulled out by a negative x delta, so the delta is negated going in and
        // the result negated coming out. Example: a delta x of -20 that is fully taken returns
        // -20.
        return -pull(edges.right(), -PackedMath.x(delta), width, 0.5f);
    }

    public float releaseTop(long delta) {
        float height = PackedMath.y(pending);
        return pull(edges.top(), PackedMath.y(delta), height, 0.5f);
    }

    public float releaseBottom(long delta) {
        float height = PackedMath.y(pending);
        return -pull(edges.bottom(), -PackedMath.y(delta), height, 0.5f);
    }

    public void flush() {
        // The count is raised before the callback, so onRedraw already sees the new value.
        redrawCount++;
        if (onRedraw != null) {
            onRedraw.run();
        }
    }

    /** Releases every stretched edge, so it springs back, and asks for a redraw if any was. */
    public void settle() {
        boolean released = false;
        // Edges that were never created are null here, and isStretched treats null as not
        // stretched.
        EdgeEffect[] all = {edges.leftState, edges.topState, edges.rightState, edges.bottomState};
        for (EdgeEffect effect : all) {
            if (EdgeStates.isStretched(effect)) {
                effect.onRelease();
                released = true;
            }
        }
        if (released) {
            flush();
        }
    }
}
