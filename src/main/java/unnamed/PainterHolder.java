/*
 * Template for painters: drawPainter checks the alpha and the size, caps the alpha at 1, and then
 * hands off to the subclass's onDraw.
 */
package unnamed;

/**
 * Something that draws into a given size (an image, a vector ...). intrinsicSize is its natural
 * size (packed floats, or the unspecified size); drawPainter draws it at alpha through the colour
 * filter, and draws nothing when it is invisible or the size is empty.
 */
public abstract class PainterHolder {
    public abstract long intrinsicSize();

    /** Draws into size at alpha, through colorFilter when one is given. */
    protected abstract void onDraw(DrawScope scope, long size, float alpha, ColorFilterHolder colorFilter);

    public final void drawPainter(DrawScope scope, long size, float alpha, ColorFilterHolder colorFilter) {
        // An alpha of 0 or below skips drawing; an alpha of 1.5 reaches onDraw as 1.0.
        if (alpha <= 0f || FloatUtils.isDone(size)) {
            return;
        }
        onDraw(scope, size, Math.min(alpha, 1f), colorFilter);
    }
}
