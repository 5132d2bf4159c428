/*
 * Has one abstract method; the long result packs both scale factors.
 */
package unnamed;

/** The scale (packed x and y) at which content of srcSize is shown in dstSize. */
public interface ScaleFactorSource {
    long computeAspectRatio(long srcSize, long dstSize);
}
