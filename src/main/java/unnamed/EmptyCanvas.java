/*
 * Placeholder canvas on which every drawing, path, transform and state operation throws
 * UnsupportedOperationException. Any drawing attempted outside a draw pass therefore fails at once
 * rather than being dropped.
 */
package unnamed;

/**
 * The canvas of a draw scope that is not drawing: every operation throws, since drawing is only
 * allowed while a real canvas is set.
 */
public final class EmptyCanvas implements CanvasOps {
    /**
     * A single shared instance; the class holds no state, so every draw scope can use it.
     */
    public static final EmptyCanvas INSTANCE = new EmptyCanvas();

    /**
     * Returns the exception instead of throwing it, so each method reads throw fail(), which the
     * compiler treats as ending the method.
     */
    private static UnsupportedOperationException fail() {
        return new UnsupportedOperationException("Drawing is only allowed inside a draw pass");
    }

    @Override
    public void drawImage(CanvasTransform image, long start, long end, LightController paint) {
        throw fail();
    }

    @Override
    public void cubicTo(float x1, float y1, float x2, float y2, float x3, float y3, LightController paint) {
        throw fail();
    }

    @Override
    public void clipPath(PathShape path) {
        throw fail();
    }

    @Override
    public void drawLine(long start, long end, LightController paint) {
        throw fail();
    }

    @Override
    public void drawPath(PathShape path, LightController paint) {
        throw fail();
    }

    @Override
    public void arcTo(float left, float top, float right, float bottom, float startAngle, float sweepAngle, LightController paint) {
        throw fail();
    }

    @Override
    public void moveTo(float x, float y) {
        throw fail();
    }

    @Override
    public void drawRect(float left, float top, float right, float bottom, int mode) {
        throw fail();
    }

    @Override
    public void drawCircle(float radius, long center, LightController paint) {
        throw fail();
    }

    @Override
    public void close() {
        throw fail();
    }

    /**
     * Transforms fail as well; nothing is recorded for a later canvas.
     */
    @Override
    public void setTransform(float[] matrix) {
        throw fail();
    }

    @Override
    public void translate(float x, float y) {
        throw fail();
    }

    @Override
    public void setWidth(float width) {
        throw fail();
    }

    @Override
    public void drawOval(float left, float top, float right, float bottom, LightController paint) {
        throw fail();
    }

    /** A rounded rectangle; fails like every other operation. */
    public void drawRoundRect(float left, float top, float right, float bottom, float radiusX, float radiusY, LightController paint) {
        throw fail();
    }

    /**
     * Even state calls such as save, restore and reset fail, so no state can be set up before a
     * real canvas is present.
     */
    @Override
    public void save() {
        throw fail();
    }

    @Override
    public void reset() {
        throw fail();
    }

    @Override
    public void restore() {
        throw fail();
    }
}
