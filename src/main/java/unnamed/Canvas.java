/*
 * Declares only the few canvas operations the arc drawing calls; implementations supply the actual
 * drawing.
 */
package unnamed;

/**
 * A canvas under the name the arc drawing uses; {@link CanvasOps} is the full interface. save and
 * CanvasOps.restore bracket a transformed drawing, translate and setWidth move and turn it.
 */
public interface Canvas {
    void close();

    void translate(float x, float y);

    void setWidth(float width);

    void save();
}
