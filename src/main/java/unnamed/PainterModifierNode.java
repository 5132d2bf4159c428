/*
 * A modifier node that draws a painter scaled and aligned inside the canvas, then draws the
 * wrapped content. Both methods use sizes packed into a long as two floats, one in the high 32
 * bits and one in the low 32 bits. For each half, the painter's intrinsic value is used where
 * hasFiniteHeight or hasFiniteWidth accepts it, and the canvas or constraint value is used where
 * they do not. measure rewrites the incoming constraints from the intrinsic size before measuring
 * the child, and draw computes the scaled size and offset at draw time from the same fields.
 */
package unnamed;

public final class PainterModifierNode extends ModifierNodeBase implements DrawModifierNode, LayoutAwareNode {
	public PainterHolder painter;
	public boolean sizeToIntrinsics;
	public Alignment alignment;
	public HorizontalArrangement scale;
	public float alpha;
	public ColorFilterHolder colorFilter;

	// true when the packed size is not the sentinel value and its high half is finite
	public static boolean hasFiniteHeight(long size) {
		return !FloatUtils.isPackedEqual(size, 9205357640488583168L)
				&& (Float.floatToRawIntBits(
						Float.intBitsToFloat((int) (size >> 32))) & Integer.MAX_VALUE) < 2139095040;
	}

	// true when the packed size is not the sentinel value and its low half is finite
	public static boolean hasFiniteWidth(long size) {
		return !FloatUtils.isPackedEqual(size, 9205357640488583168L)
				&& (Float.floatToRawIntBits(
						Float.intBitsToFloat((int) (size & 4294967295L))) & Integer.MAX_VALUE) < 2139095040;
	}

	@Override
	public final void draw(ContentDrawScope scope) {
		CanvasDrawScope canvas = scope.canvas;
		long intrinsicSize = this.painter.intrinsicSize();
		float height;
		// Each half falls back to the canvas separately. An intrinsic size with a finite high half
		// but an infinite low half keeps its high value and takes the canvas's low value.
		if (hasFiniteHeight(intrinsicSize)) {
			height = Float.intBitsToFloat((int) (intrinsicSize >> 32));
		} else {
			height = Float.intBitsToFloat((int) (canvas.size() >> 32));
		}

		float width;
		if (hasFiniteWidth(intrinsicSize)) {
			width = Float.intBitsToFloat((int) (intrinsicSize & 4294967295L));
		} else {
			width = Float.intBitsToFloat((int) (canvas.size() & 4294967295L));
		}

		long srcSize = (long) Float.floatToRawIntBits(height) << 32 | (long) Float.floatToRawIntBits(width) & 4294967295L;
		long scaledSize;
		// If either canvas half is zero, scaling is skipped and the painter is drawn at size 0.
		if (Float.intBitsToFloat((int) (canvas.size() >> 32)) != 0.0F
				&& Float.intBitsToFloat((int) (canvas.size() & 4294967295L)) != 0.0F) {
			scaledSize = CoroutineIntrinsics.scaleSize(srcSize, this.scale.computeAspectRatio(srcSize, canvas.size()));
		} else {
			scaledSize = 0L;
		}

		// both sizes are rounded to whole pixels before alignment
		long offset = this.alignment.align(
				(long) Math.round(Float.intBitsToFloat((int) (scaledSize >> 32))) << 32
						| (long) Math.round(Float.intBitsToFloat((int) (scaledSize & 4294967295L))) & 4294967295L,
				(long) Math.round(Float.intBitsToFloat((int) (canvas.size() >> 32))) << 32
						| (long) Math.round(Float.intBitsToFloat((int) (canvas.size() & 4294967295L))) & 4294967295L,
				scope.getLayoutDirection());
		// The alignment offset holds whole pixels; for example, a high half of 12 becomes dx =
		// 12.0.
		float dx = (float) ((int) (offset >> 32));
		float dy = (float) ((int) (offset & 4294967295L));
		((CanvasTransform) canvas.drawContext.transform).translate(dx, dy);

		// The translation is undone in finally, so an exception from drawPainter does not leave
		// the canvas shifted for later drawing. drawContent runs after the painter, without the
		// offset.
		try {
			this.painter.drawPainter(scope, scaledSize, this.alpha, this.colorFilter);
		} finally {
			((CanvasTransform) canvas.drawContext.transform).translate(-dx, -dy);
		}
		scope.drawContent();
	}

	@Override
	public final boolean canInvalidate() {
		return false;
	}

	@Override
	public final MeasureResult measure(MeasureScope scope, Measurable measurable, long constraints) {
		boolean fixedWidth;
		if (ConstraintUtil.hasFixedWidthMin(constraints) && ConstraintUtil.hasFixedWidthMax(constraints)) {
			fixedWidth = true;
		} else {
			fixedWidth = false;
		}

		boolean fixedHeight;
		if (ConstraintUtil.hasFixedHeightMin(constraints) && ConstraintUtil.hasFixedHeightMax(constraints)) {
			fixedHeight = true;
		} else {
			fixedHeight = false;
		}

		long newConstraints;
		// The intrinsic branch is taken only when the height is not fixed and, in addition, either
		// the width is not fixed or the node sizes to a usable intrinsic size. A fixed height
		// always leads to the else branch.
		if ((this.sizeToIntrinsics && this.painter.intrinsicSize() != 9205357640488583168L || !fixedWidth)
				&& !fixedHeight) {
			long intrinsicSize = this.painter.intrinsicSize();
			int height;
			if (hasFiniteHeight(intrinsicSize)) {
				height = Math.round(Float.intBitsToFloat((int) (intrinsicSize >> 32)));
			} else {
				height = ConstraintUtil.minHeightOf(constraints);
			}

			int width;
			if (hasFiniteWidth(intrinsicSize)) {
				width = Math.round(Float.intBitsToFloat((int) (intrinsicSize & 4294967295L)));
			} else {
				width = ConstraintUtil.minWidthOf(constraints);
			}

			// The starting size is clamped to the constraints before any scaling. For example, an
			// intrinsic high value of 300 with a bound of 200 gives 200.
			height = IntRectFactory.constrainHeight(height, constraints);
			width = IntRectFactory.constrainWidth(width, constraints);
			long size = (long) Float.floatToRawIntBits(height) << 32 | (long) Float.floatToRawIntBits(width) & 4294967295L;

			if (this.sizeToIntrinsics && this.painter.intrinsicSize() != 9205357640488583168L) {
				float srcHeight;
				if (!hasFiniteHeight(this.painter.intrinsicSize())) {
					srcHeight = Float.intBitsToFloat((int) (size >> 32));
				} else {
					srcHeight = Float.intBitsToFloat((int) (this.painter.intrinsicSize() >> 32));
				}

				float srcWidth;
				if (!hasFiniteWidth(this.painter.intrinsicSize())) {
					srcWidth = Float.intBitsToFloat((int) (size & 4294967295L));
				} else {
					srcWidth = Float.intBitsToFloat((int) (this.painter.intrinsicSize() & 4294967295L));
				}

				long srcSize = (long) Float.floatToRawIntBits(srcHeight) << 32
						| (long) Float.floatToRawIntBits(srcWidth) & 4294967295L;
				// A zero half in the clamped size makes the whole scaled size 0, so scaleSize
				// never sees a zero target.
				if (Float.intBitsToFloat((int) (size >> 32)) == 0.0F
						|| Float.intBitsToFloat((int) (size & 4294967295L)) == 0.0F) {
					size = 0L;
				} else {
					size = CoroutineIntrinsics.scaleSize(srcSize, this.scale.computeAspectRatio(srcSize, size));
				}
			}

			// The scaled size is rounded and clamped again, so the new constraints stay inside the
			// incoming ones.
			newConstraints = ConstraintUtil.packConstraints(constraints,
					IntRectFactory.constrainHeight(Math.round(Float.intBitsToFloat((int) (size >> 32))), constraints), 0,
					IntRectFactory.constrainWidth(Math.round(Float.intBitsToFloat((int) (size & 4294967295L))), constraints),
					0, 10);
		} else {
			newConstraints = ConstraintUtil.packConstraints(constraints, ConstraintUtil.maxWidthOf(constraints), 0,
					ConstraintUtil.maxHeightOf(constraints), 0, 10);
		}

		// The child is measured with the rewritten constraints, and the layout takes the child's
		// own size.
		MeasurablePlaceable placeable = measurable.measure(newConstraints);
		return Layout2.layout(
				scope,
				placeable.width,
				placeable.height,
				new OriginPlacementBlock(placeable));
	}

	@Override
	public final String toString() {
		return "PainterModifier(painter=" + this.painter + ", sizeToIntrinsics=" + this.sizeToIntrinsics + ", alignment=" + this.alignment + ", alpha=" + this.alpha + ", colorFilter=" + this.colorFilter + ')';
	}
}
