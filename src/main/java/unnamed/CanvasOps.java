/*
 * Declares canvas drawing, path and state operations: most drawing calls take a LightController
 * while drawRect takes an int mode, path building goes through moveTo, cubicTo, arcTo and close,
 * and save, restore, reset, setTransform and translate handle canvas state.
 */
package unnamed;

public interface CanvasOps extends Canvas {
    void drawImage(CanvasTransform canvasTransform, long start, long end, LightController lightController);

    void cubicTo(float x1, float y1, float x2, float y2, float x3, float y3, LightController lightController);

    void clipPath(PathShape pathShape);

    void drawLine(long start, long end, LightController lightController);

    void drawPath(PathShape pathShape, LightController lightController);

    void arcTo(float left, float top, float right, float bottom, float startAngle, float sweepAngle, LightController lightController);

    void moveTo(float x, float y);

    void drawRect(float left, float top, float right, float bottom, int mode);

    void drawCircle(float radius, long center, LightController lightController);

    void close();

    void setTransform(float[] matrix);

    void translate(float x, float y);

    void setWidth(float width);

    void drawOval(float left, float top, float right, float bottom, LightController lightController);

    void drawRoundRect(float left, float top, float right, float bottom, float radiusX, float radiusY, LightController paint);

    /**
     * Draws a FloatRect's bounds by forwarding its four edges to drawRect with the mode fixed at
     * 1.
     */
    static void drawBounds(CanvasOps swappedRow, FloatRect rect) {
        swappedRow.drawRect(rect.left, rect.top, rect.right, rect.bottom, 1);
    }

    void save();

    void reset();

    void restore();

}
