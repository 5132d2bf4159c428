/*
 * Connects one node's key input, bring-into-view requests and measurement to a host view. A key
 * press is mapped to a KeyFocusDirection and offered to the focus owner first; only when the owner
 * refuses a direction 1 or 2 move does the code ask Android's FocusFinder, and it gives the choice
 * back to the focus owner when the platform finds no other view. Bring-into-view requests become
 * an integer Rect passed to the view, and measure passes the measured child into the layout with
 * bringIntoViewRequester attached.
 */
package unnamed;

import android.graphics.Rect;
import android.view.FocusFinder;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

public final class FocusKeyHandler extends ModifierNodeBase implements
        BringIntoViewParent, SemanticsModifierNode, KeyInputModifierNode, MeasuringModifierNode, TraversableNode, RootOwnerNode {

    public final AccessibilityOwner view;
    public int lastFocusId = -1;
    public final WindowInsetsRulerBlock bringIntoViewRequester = new WindowInsetsRulerBlock(this);

    public FocusKeyHandler(AccessibilityOwner view) {
        this.view = view;
    }

    @Override
    public final Object bringIntoView(HitTestCoordinator nodeCoordinator,
                                      so targetRect,
                                      BringIntoViewContinuation continuation) {

        // The rectangle is shifted by the offset that L0(0L) returns before it goes to the view.
        // The supplier may return null, and then no request is made.
        long offset = nodeCoordinator.L0(0L);
        FloatRect source = (FloatRect) targetRect.invoke();
        FloatRect rect = source != null ? source.translatePacked(offset) : null;

        if (rect != null) {
            // The casts truncate toward zero, so a horizontal span of 10.7 to 40.2 becomes 10 to
            // 40.
            Rect r = new Rect(
                    (int) rect.left,
                    (int) rect.top,
                    (int) rect.right,
                    (int) rect.bottom);

            // Passing false asks for a scroll that need not be immediate. The method then returns
            // without suspending.
            view.requestRectangleOnScreen(r, false);
        }

        return UnitSingleton.a;
    }

    @Override
    public final void applySemantics(SemanticsConfiguration fullSemantics) {
    }

    @Override
    public final Object getProviderName() {
        return "androidx.compose.ui.layout.WindowInsetsRulers";
    }

    @Override
    public final boolean onKeyEvent(KeyEvent e) {

        // Map the pressed key to a focus direction.
        long key = KeyEventHelpers.u(e);
        KeyFocusDirection directions;
        if (PackedKeys.a(key, PackedKeys.b)) {
            directions = new KeyFocusDirection(2);
        } else if (PackedKeys.a(key, PackedKeys.c)) {
            directions = new KeyFocusDirection(1);
        } else if (PackedKeys.a(key, PackedKeys.i)) {
            // This key yields direction 2 while Shift is held and 1 otherwise.
            directions = new KeyFocusDirection(e.isShiftPressed() ? 2 : 1);
        } else if (PackedKeys.a(key, PackedKeys.g)) {
            directions = new KeyFocusDirection(4);
        } else if (PackedKeys.a(key, PackedKeys.f)) {
            directions = new KeyFocusDirection(3);
        } else if (PackedKeys.a(key, PackedKeys.d) || PackedKeys.a(key, PackedKeys.m)) {
            directions = new KeyFocusDirection(5);
        } else if (PackedKeys.a(key, PackedKeys.e) || PackedKeys.a(key, PackedKeys.n)) {
            directions = new KeyFocusDirection(6);
        } else if (PackedKeys.a(key, PackedKeys.h) || PackedKeys.a(key, PackedKeys.k) || PackedKeys.a(key, PackedKeys.o)) {
            directions = new KeyFocusDirection(7);
        } else if (PackedKeys.a(key, PackedKeys.a) || PackedKeys.a(key, PackedKeys.l)) {
            directions = new KeyFocusDirection(8);
        } else {
            // Keys not listed get no direction and are left for other handlers.
            directions = null;
        }

        if (directions == null)
            return false;

        int direction = directions.a;
        int action = KeyEventHelpers.E(e);

        // An event with any action code other than 2 from KeyEventHelpers.E returns false, even
        // when its key maps to a direction.
        if (action != 2)
            return false;

        // Try to consume the key event; a null result counts as consumed.
        FocusRequestBlock requester = new FocusRequestBlock(directions);
        FocusOwner focusOwner = view.getFocusOwner();
        Boolean consumed = ((FocusHost) focusOwner).e(
                direction,
                view.getEmbeddedViewFocusRect(),
                requester);

        // Only an explicit FALSE from the focus owner reaches the code below.
        if (consumed == null || consumed)
            return true;

        // Consume the event and move focus if focus search failed.
        if (direction != 1 && direction != 2) {
            // Every direction other than 1 and 2 ends here unconsumed, so the platform search
            // below runs only for those two.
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

        int androidDirection = dir != null ? dir.intValue() : 2;

        FocusFinder finder = FocusFinder.getInstance();
        View root = view.getRootView();
        // The search starts from the host view inside its root view. The root is cast to
        // ViewGroup, so a root that is not a group throws ClassCastException.
        View next = finder.findNextFocus(
                (ViewGroup) root,
                view.getView(),
                androidDirection);

        // When the platform finds no other view, the focus owner's g(direction) decides the
        // result. When another view is found, the event is returned unconsumed.
        if (next == null || next.equals(view)) {
            return ((FocusHost) view.getFocusOwner()).g(direction);
        }

        return false;
    }

    @Override
    public final MeasureResultType measure(
            LayoutMeasureScope measureScope,
            MeasurableChild measureScopedMeasurable,
            long constraints) {

        // Measures the child once with the incoming constraints. The requester is passed to the
        // layout alongside a PlaceAtOriginBlock built from the result.
        af2 placeable = measureScopedMeasurable.p(constraints);

        return
                measureScope.y(
                        placeable.a,
                        placeable.b,
                        EmptyMapHolder.INSTANCE,
                        bringIntoViewRequester,
                        new PlaceAtOriginBlock(placeable));
    }
}
