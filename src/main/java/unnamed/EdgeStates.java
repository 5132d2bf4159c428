/*
 * Creates and keeps the four edge effects of an overscroll container, all tinted with one colour
 * and each made on first access. The static checks accept null, so callers can test an edge that
 * was never created without creating it. The accessors, in contrast, always create the effect if
 * it is missing.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.widget.EdgeEffect;

/**
 * The four edge effects of an overscroll container, each created on first use (left(), right(),
 * top(), bottom()); the state fields hold them, or null while not created.
 */
public final class EdgeStates {
    public final Context context;
    public final int color;
    public EdgeEffect leftState;
    public EdgeEffect rightState;
    public EdgeEffect topState;
    public EdgeEffect bottomState;

    public EdgeStates(Context context, int color) {
        this.context = context;
        this.color = color;
    }

    /** Whether the edge is pulled out: a stretch distance above 0, or before API 31 a running glow. */
    public static boolean isStretched(EdgeEffect edge) {
        if (edge == null) {
            return false;
        }
        // getDistance exists only from API 31; older effects can only report whether their
        // animation is still running.
        return Build.VERSION.SDK_INT >= 31 ? edge.getDistance() != 0f : !edge.isFinished();
    }

    /** Whether the edge still shows: it exists and its animation has not finished. */
    public static boolean isVisible(EdgeEffect edge) {
        return edge != null && !edge.isFinished();
    }

    private EdgeEffect create() {
        // Half a centimetre of pulling back is needed to let go of a stretched edge.
        float threshold = context.getResources().getDisplayMetrics().xdpi / 2.54f * 0.5f;
        // Example: an xdpi of 254 gives 100 pixels per centimetre, so the threshold is 50 pixels.
        EdgeEffect effect = new StretchEdgeEffect(context, threshold);
        effect.setColor(color);
        return effect;
    }

    public EdgeEffect left() {
        // Created once and then reused, so every pull and release of this edge acts on the same
        // effect; the other three accessors follow the same rule.
        if (leftState == null) {
            leftState = create();
        }
        return leftState;
    }

    public EdgeEffect right() {
        if (rightState == null) {
            rightState = create();
        }
        return rightState;
    }

    public EdgeEffect top() {
        if (topState == null) {
            topState = create();
        }
        return topState;
    }

    public EdgeEffect bottom() {
        if (bottomState == null) {
            bottomState = create();
        }
        return bottomState;
    }
}
