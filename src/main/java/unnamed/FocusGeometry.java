/*
 * Gives static helpers for focus handling. One computes a view's focused rectangle relative to an
 * anchor view's window position. The other turns Android focus-direction constants into
 * FocusDirection values.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;

public abstract class FocusGeometry {
   /**
    * Scratch buffers shared by every call to avoid allocation. Each value is read out before the
    * buffer is reused.
    */
   public static final int[] locationBuffer = new int[2];
   public static final Rect focusRectBuffer = new Rect();
   
   // focused rect of the view, relative to the anchor view's window position
   public static final FloatRect relativeBoundsInWindow(View view, AnchorView anchorView) {
      int[] location = FocusGeometry.locationBuffer;
      view.getLocationInWindow(location);
      int viewX = location[0];
      int viewY = location[1];
      anchorView.getLocationInWindow(location);
      int anchorX = location[0];
      // The same buffer is overwritten by the anchor's location, which is why the view's
      // coordinates were copied out first.
      float offsetY = viewY - location[1];
      Rect focusedRect = FocusGeometry.focusRectBuffer;
      view.getFocusedRect(focusedRect);
      // For example, a view at window x 120, an anchor at x 20 and a focused-rect left of 5 give
      // left 105. Right is that value plus the rect width.
      float left = (float) (viewX - anchorX) + focusedRect.left;
      float top = focusedRect.top + offsetY;
      float right = focusedRect.width() + left;
      float bottom = offsetY + focusedRect.top + focusedRect.height();
      return new FloatRect(left, top, right, bottom);
   }
   
   // maps an Android View focus direction constant, or null if unsupported
   public static final FocusDirection mapFocusDirection(int direction) {
      // Maps FOCUS_BACKWARD (1), FOCUS_FORWARD (2), FOCUS_LEFT (17), FOCUS_UP (33), FOCUS_RIGHT
      // (66) and FOCUS_DOWN (130) to FocusDirection codes 2, 1, 3, 5, 4 and 6.
      switch (direction) {
      case 1:
         return new FocusDirection(2);
      case 2:
         return new FocusDirection(1);
      case 17:
         return new FocusDirection(3);
      case 33:
         return new FocusDirection(5);
      case 66:
         return new FocusDirection(4);
      case 130:
         return new FocusDirection(6);
      default:
         return null;
      }
   }
}
