/*
 * Single-method contract reporting whether the implementing object is ready.
 */
package unnamed;

public interface StateQuery {
    public boolean isReady();
}
