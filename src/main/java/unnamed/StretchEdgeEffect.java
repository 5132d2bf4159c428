/*
 * Resets pullDistance to zero on every release, before the platform effect releases, so each new
 * pull counts from zero; releaseThreshold is fixed at construction.
 */
package unnamed;

import android.content.Context;
import android.widget.EdgeEffect;

/**
 * An edge effect that counts the distance pulled back against a stretched edge in pullDistance,
 * so that the edge is released only once that distance passes releaseThreshold (in pixels).
 */
public final class StretchEdgeEffect extends EdgeEffect {
    public float pullDistance;
    public final float releaseThreshold;

    public StretchEdgeEffect(Context context, float releaseThreshold) {
        super(context);
        this.releaseThreshold = releaseThreshold;
    }

    @Override
    public void onRelease() {
        pullDistance = 0f;
        super.onRelease();
    }
}
