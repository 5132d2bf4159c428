package unnamed;

/**
 * Array map from an animation to the uptime (Long, ms) before which its start is delayed.
 */
public final class AnimationMap extends BaseArrayMap {
}
