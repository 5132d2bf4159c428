package unnamed;

import android.graphics.Rect;
import android.view.FocusFinder;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

public final class FocusKeyHandler extends ModifierNodeBase implements
        ro, ly2, tc1, wd1, gk3, td0 {

    public final AccessibilityOwner view;
    public int lastFocusId = -1;
    public final m7 bringIntoViewRequester = new m7(this);

    public FocusKeyHandler(AccessibilityOwner view) {
        this.view = view;
    }

    /**
     * Shifts the target rectangle by the coordinator offset from L0(0L) and asks the view to show
     * it. A null rectangle requests nothing.
     */
    @Override
    public final Object bringIntoView(q52 nodeCoordinator,
                                      so targetRect,
                                      cc3 continuation) {

        long offset = nodeCoordinator.L0(0L);
        FloatRect source = (FloatRect) targetRect.invoke();
        FloatRect rect = source != null ? source.translatePacked(offset) : null;

        if (rect != null) {
            // The casts truncate toward zero, so 10.7 becomes 10 and -0.5 becomes 0.
            Rect r = new Rect(
                    (int) rect.left,
                    (int) rect.top,
                    (int) rect.right,
                    (int) rect.bottom);

            // false lets the platform animate the scroll instead of forbidding animation.
            view.requestRectangleOnScreen(r, false);
        }

        return rm3.a;
    }

    @Override
    public final void applySemantics(pz2 fullSemantics) {
    }

    @Override
    public final Object getProviderName() {
        return "androidx.compose.ui.layout.WindowInsetsRulers";
    }

    @Override
    public final boolean onKeyEvent(KeyEvent e) {

        // Map the pressed key to a focus direction.
        long key = j91.u(e);
        // Keys with no mapping leave directions null, and the event stays unconsumed.
        br0 directions;
        if (qc1.a(key, qc1.b)) {
            directions = new br0(2);
        } else if (qc1.a(key, qc1.c)) {
            directions = new br0(1);
        } else if (qc1.a(key, qc1.i)) {
            // This key picks 2 when Shift is held and 1 otherwise.
            directions = new br0(e.isShiftPressed() ? 2 : 1);
        } else if (qc1.a(key, qc1.g)) {
            directions = new br0(4);
        } else if (qc1.a(key, qc1.f)) {
            directions = new br0(3);
        } else if (qc1.a(key, qc1.d) || qc1.a(key, qc1.m)) {
            directions = new br0(5);
        } else if (qc1.a(key, qc1.e) || qc1.a(key, qc1.n)) {
            directions = new br0(6);
        } else if (qc1.a(key, qc1.h) || qc1.a(key, qc1.k) || qc1.a(key, qc1.o)) {
            directions = new br0(7);
        } else if (qc1.a(key, qc1.a) || qc1.a(key, qc1.l)) {
            directions = new br0(8);
        } else {
            directions = null;
        }

        if (directions == null)
            return false;

        int direction = directions.a;
        int action = j91.E(e);

        // Only key action 2 is handled. Other actions return false even for mapped keys.
        if (action != 2)
            return false;

        // Try to consume the key event; a null result counts as consumed.
        l7 requester = new l7(directions);
        lr0 focusOwner = view.getFocusOwner();
        Boolean consumed = ((FocusHost) focusOwner).e(
                direction,
                view.getEmbeddedViewFocusRect(),
                requester);

        // A null result is treated the same as true.
        if (consumed == null || consumed)
            return true;

        // Consume the event and move focus if focus search failed.
        if (direction != 1 && direction != 2) {
            return false;
        }

        Integer dir = null;

        switch (direction) {
            case 3:
                dir = Integer.valueOf(17); // View.FOCUS_LEFT
                break;
            case 4:
                dir = Integer.valueOf(66); // View.FOCUS_RIGHT
                break;
            case 5:
                dir = Integer.valueOf(33); // View.FOCUS_UP
                break;
            case 6:
                dir = Integer.valueOf(130); // View.FOCUS_DOWN
                break;
            case 1:
                dir = Integer.valueOf(2); // View.FOCUS_FORWARD
                break;
            case 2:
                dir = Integer.valueOf(1); // View.FOCUS_BACKWARD
                break;
        }

        // Falls back to 2, FOCUS_FORWARD, when no case matched.
        int androidDirection = dir != null ? dir.intValue() : 2;

        FocusFinder finder = FocusFinder.getInstance();
        View root = view.getRootView();
        View next = finder.findNextFocus(
                (ViewGroup) root,
                view.getView(),
                androidDirection);

        // When the platform finds no other view, the focus owner's g(direction) decides the
        // result. Otherwise false leaves the event unconsumed.
        if (next == null || next.equals(view)) {
            return ((FocusHost) view.getFocusOwner()).g(direction);
        }

        return false;
    }

    @Override
    public final ev1 measure(
            an1 measureScope,
            uu1 measureScopedMeasurable,
            long constraints) {

        // Measures the child once with the incoming constraints. The requester is passed to the
        // layout alongside a k7 built from the result.
        af2 placeable = measureScopedMeasurable.p(constraints);

        return
                measureScope.y(
                        placeable.a,
                        placeable.b,
                        al0.INSTANCE,
                        bringIntoViewRequester,
                        new k7(placeable));
    }
}
