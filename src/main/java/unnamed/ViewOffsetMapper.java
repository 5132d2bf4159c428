/*
 * Builds into a caller's float array the transform from window coordinates down to a view.
 * transform resets the array and then calls transformRecursive. That method recurses to the
 * topmost View ancestor first and, returning down the chain, multiplies in each view's negated
 * scroll, then its position, then its own View matrix when that is not identity. The top view's
 * position is its window location, and every other view's is its left and top. offsets is reused
 * as scratch on every step, so calls on one instance must not overlap. The other constructors only
 * fill the two arrays with given values.
 */
package unnamed;

import android.graphics.Matrix;
import android.view.View;
import android.view.ViewParent;

import java.util.ArrayList;

public final class ViewOffsetMapper implements ViewTransformer {
    public final int[] windowLocation;
    public final float[] offsets;

    /**
     * Copies the two lists pairwise, unboxing Integer and Float. viewGroups must have at least as
     * many entries as viewIds, and a null or differently typed entry throws.
     */
    public ViewOffsetMapper(ArrayList viewIds, ArrayList viewGroups) {
        int size = viewIds.size();
        this.windowLocation = new int[size];
        this.offsets = new float[size];
        for (int i = 0; i < size; i++) {
            this.windowLocation[i] = (Integer) viewIds.get(i);
            this.offsets[i] = (Float) viewGroups.get(i);
        }
    }

    @Override
    public void transform(View view, float[] matrix) {
        MatrixUtils.reset(matrix);
        transformRecursive(view, matrix);
    }

    public void transformRecursive(View view, float[] matrix) {
        ViewParent parent = view.getParent();
        if (parent instanceof View) {
            // Recursing before this view's own steps multiplies all ancestor transforms in first.
            // The depth equals the number of View ancestors.
            transformRecursive((View) parent, matrix);
            // Scroll is negated because scrolled content moves the opposite way: a scrollY of 20
            // shifts the view's drawing up by 20.
            float offsetX = -(float) view.getScrollX();
            float offsetY = -(float) view.getScrollY();
            MatrixValue identity = MatrixMath.DEFAULT;
            float[] tempMatrix = this.offsets;
            MatrixUtils.reset(tempMatrix);
            MatrixUtils.translate(tempMatrix, offsetX, offsetY);
            MatrixMath.multiply(matrix, tempMatrix);
            float left = view.getLeft();
            float top = view.getTop();
            MatrixUtils.reset(tempMatrix);
            MatrixUtils.translate(tempMatrix, left, top);
            MatrixMath.multiply(matrix, tempMatrix);
        } else {
            // The top View writes its window location into the reused windowLocation array,
            // anchoring the chain to window coordinates.
            int[] windowPos = this.windowLocation;
            view.getLocationInWindow(windowPos);
            float offsetX = -(float) view.getScrollX();
            float offsetY = -(float) view.getScrollY();
            MatrixValue identity = MatrixMath.DEFAULT;
            float[] tempMatrix = this.offsets;
            MatrixUtils.reset(tempMatrix);
            MatrixUtils.translate(tempMatrix, offsetX, offsetY);
            MatrixMath.multiply(matrix, tempMatrix);
            float left = windowPos[0];
            float top = windowPos[1];
            MatrixUtils.reset(tempMatrix);
            MatrixUtils.translate(tempMatrix, left, top);
            MatrixMath.multiply(matrix, tempMatrix);
        }
        // The view's own matrix, for example a rotation or scale, is multiplied in last and
        // skipped when it is identity.
        Matrix nativeMatrix = view.getMatrix();
        if (!nativeMatrix.isIdentity()) {
            float[] tempMatrix = this.offsets;
            ValueUtils.mapPoints(tempMatrix, nativeMatrix);
            MatrixMath.multiply(matrix, tempMatrix);
        }
    }

    /**
     * Two stops: the ints are placed at fractions 0 and 1.
     */
    public ViewOffsetMapper(int startY, int endY) {
        this.windowLocation = new int[]{startY, endY};
        this.offsets = new float[]{0.0f, 1.0f};
    }

    /**
     * Three stops at fractions 0, 0.5 and 1.
     */
    public ViewOffsetMapper(int a, int b, int c) {
        this.windowLocation = new int[]{a, b, c};
        this.offsets = new float[]{0.0f, 0.5f, 1.0f};
    }

    /**
     * Keeps the caller's array as given and allocates a two-int location buffer.
     */
    public ViewOffsetMapper(float[] offsets) {
        this.offsets = offsets;
        this.windowLocation = new int[2];
    }
}
