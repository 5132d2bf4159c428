/*
 * Shadow drawer that draws a list of child drawers as a group. Each child is drawn with this
 * group's own matrix, and the matrix passed to draw is ignored.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;

import java.util.ArrayList;

public final class PathGroup extends ShadowDrawer {
    public final ArrayList children;
    public final Matrix matrix;

    public PathGroup(ArrayList arrayList, Matrix matrix2) {
        this.children = arrayList;
        this.matrix = matrix2;
    }

    @Override
    public final void draw(Matrix matrix2, PaintSet paintSet, int i, Canvas canvas) {
        ArrayList arrayList = this.children;
        // The size is read once, so children added to the list during drawing are not drawn in
        // this pass.
        int size = arrayList.size();
        int i3 = 0;
        while (i3 < size) {
            Object obj = arrayList.get(i3);
            i3++;
            ((ShadowDrawer) obj).draw(this.matrix, paintSet, i, canvas);
        }
    }
}
