/*
 * Modifier node that paints fillColor in its shape behind its content, then draws the content. A
 * shape identical to RECTANGLE is filled directly. Any other shape gets a painter, which is reused
 * while the size, layout direction and shape stay the same, and is rebuilt through an update task
 * when one changes. onReset clears the cached values so the next draw rebuilds the painter.
 */
package unnamed;

public final class ShapeModifierNode extends ModifierNodeBase implements LayoutAwareNode, DrawModifier, GlobalPositionAware {
	public ViewHelperUtils cachedPainter;
	public long fillColor;
	public long lastSize;
	public LayoutConfig lastLayoutDirection;
	public DispatcherHolder lastShape;
	public ViewHelperUtils pendingPainter;
	public DispatcherHolder shape;

	@Override
	public final void onReset() {
		// Clearing the cached direction and shape means the next draw's cache check fails and the
		// painter is rebuilt.
		this.lastSize = 9205357640488583168L;
		this.lastLayoutDirection = null;
		this.cachedPainter = null;
		this.lastShape = null;
		StrategyBase.invalidateNode(this);
	}

	@Override
	public final void draw(ContentDrawScope cacheDrawScope) {
		ViewHelperUtils painter;
		CanvasDrawScope drawScope = cacheDrawScope.canvasScope;
		// This is an identity check: only the shared RECTANGLE instance skips painter creation,
		// and no painter is cached on this path.
		if (this.shape == Validator.RECTANGLE) {
			// A fillColor equal to UNSPECIFIED means no fill is painted here or below, and only
			// the content is drawn.
			if (!ColorEquality.isEqual(this.fillColor, BuildVersions.UNSPECIFIED)) {
				DrawScope.drawFill(cacheDrawScope, this.fillColor, 0L, 126);
			}
		} else {
			ViewAnimationHelper style = ViewAnimationHelper.defaultPaint;
			// A cache hit needs all three to match: the same size, the same layout direction and
			// the same shape.
			if (FloatUtils.areEqual(drawScope.getSize(), this.lastSize) && cacheDrawScope.getLayoutDirection() == this.lastLayoutDirection && ValueUtils.isSame(this.lastShape, this.shape)) {
				painter = this.cachedPainter;
				painter.getClass();
			} else {
				// After runUpdate returns, the painter is read from pendingPainter, and that field
				// is cleared so a stale painter cannot be picked up later.
				NodeCoordinator.runUpdate(this, new ErrorHandlerTask(this, cacheDrawScope, (byte) 1));
				painter = this.pendingPainter;
				this.pendingPainter = null;
			}
			// The cache values are updated on both paths, so the next draw compares against this
			// frame.
			this.cachedPainter = painter;
			this.lastSize = drawScope.getSize();
			this.lastLayoutDirection = cacheDrawScope.getLayoutDirection();
			this.lastShape = this.shape;
			painter.getClass();
			if (!ColorEquality.isEqual(this.fillColor, BuildVersions.UNSPECIFIED)) {
				long j = this.fillColor;
				if (painter instanceof RectPainter) {
					FloatRect floatRect = ((RectPainter) painter).rect;
					// offset and size are packed as two float bit patterns in one long
					long topLeft = (long) Float.floatToRawIntBits(floatRect.left) << 32 | Float.floatToRawIntBits(floatRect.top) & 0xffffffffL;
					float width = floatRect.right - floatRect.left;
					float height = floatRect.bottom - floatRect.top;
					// Example: a rect with left 10, top 20, right 110 and bottom 70 is packed as
					// offset (10, 20) and size (100, 50).
					long size = (long) Float.floatToRawIntBits(width) << 32 | Float.floatToRawIntBits(height) & 0xffffffffL;
					cacheDrawScope.drawRectWithFill(j, topLeft, size, style, 3);
				} else if (painter instanceof RoundRectPainter) {
					RoundRectPainter roundRectPainter = (RoundRectPainter) painter;
					Path genericPath = roundRectPainter.path;
					// With no path, the round rect is drawn directly. Its x and y corner radii are
					// both the x radius of the bottom-left corner, and every corner uses them.
					if (genericPath == null) {
						StringCharacter roundRect = roundRectPainter.roundRect;
						float top = roundRect.top;
						float left = roundRect.left;
						// Only the upper 32 bits of bottomLeftRadius are read, as a float.
						float radius = Float.intBitsToFloat((int) (roundRect.bottomLeftRadius >> 32));
						long topLeft = (long) Float.floatToRawIntBits(left) << 32 | Float.floatToRawIntBits(top) & 0xffffffffL;
						long size = (long) Float.floatToRawIntBits(roundRect.right - left) << 32 | Float.floatToRawIntBits(roundRect.bottom - top) & 0xffffffffL;
						long cornerRadius = (long) Float.floatToRawIntBits(radius) << 32 | Float.floatToRawIntBits(radius) & 0xffffffffL;
						CanvasOps canvasOps = drawScope.drawParams.canvas;
						float x = Float.intBitsToFloat((int) (topLeft >> 32));
						float y = Float.intBitsToFloat((int) (topLeft & 0xffffffffL));
						// The packed longs are unpacked again, and right and bottom are rebuilt as
						// x plus width and y plus height.
						float right = Float.intBitsToFloat((int) (size >> 32)) + x;
						float bottom = Float.intBitsToFloat((int) (size & 0xffffffffL)) + y;
						canvasOps.drawRoundRect(x, y, right, bottom,
								Float.intBitsToFloat((int) (cornerRadius >> 32)),
								Float.intBitsToFloat((int) (cornerRadius & 0xffffffffL)),
								CanvasDrawScope.setupPaint(drawScope, j, style, 3));
					} else {
						cacheDrawScope.drawPath(genericPath, j, style);
					}
				} else {
					// Any other painter type goes to fail and returns before drawContent.
					if (!(painter instanceof ImagePainter)) {
						ExceptionThrowers.fail();
						return;
					}
					cacheDrawScope.drawPath(((ImagePainter) painter).path, j, style);
				}
			}
		}
		cacheDrawScope.drawContent();
	}

	@Override
	public final boolean shouldAutoInvalidate() {
		return false;
	}

	@Override
	public final void applySemantics(SemanticsPropertyReceiver semanticsConfiguration) {
		// The semantics are derived from the current shape.
		SemanticsUtils.applyTo(semanticsConfiguration, this.shape);
	}
}
