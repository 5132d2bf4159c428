/*
 * Coroutine element that exposes a float scale and is keyed by default with
 * BoundsProvider.KIND_29.
 */
package unnamed;

public interface KeyedFloatSource extends CoroutineElement {
    float getScale();
    @Override
    default CoroutineKey getKey() {
        return BoundsProvider.KIND_29;
    }

}
