package unnamed;

/**
 * Thrown where the composition reached a state it cannot handle (after the error is reported);
 * also the empty result of preparing an ad.
 */
public final class PendingAd extends RuntimeException {
}
