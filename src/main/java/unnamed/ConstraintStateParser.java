/*
 * Reads the attributes of one XML element against Styleables.VARIANT and keeps a layout resource
 * id, three position dimensions and a corner radius. When the id names a layout resource, it
 * inflates that layout as a ConstraintLayout and copies its constraints into a LayoutConstraints.
 * Every field keeps its sentinel value when its attribute is absent.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.util.Log;
import android.util.Xml;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ConstraintStateParser {
   public float cornerRadius;
   public float endX;
   public float startX;
   public float startY;
   public int layoutId;
   public LayoutConstraints constraintSet;

   public ConstraintStateParser(Context context, XmlResourceParser parser) {
      // NaN marks a dimension that was not given. A caller can test it with Float.isNaN, because
      // NaN never equals itself.
      this.cornerRadius = Float.NaN;
      this.startX = Float.NaN;
      this.startY = Float.NaN;
      this.endX = Float.NaN;
      this.layoutId = -1;
      TypedArray a = context.obtainStyledAttributes(Xml.asAttributeSet(parser), Styleables.VARIANT);
      int N = a.getIndexCount();

      // getIndex returns the position within Styleables.VARIANT, so 0 through 4 are the array
      // slots. Any other index is only logged.
      for(int i = 0; i < N; ++i) {
         int attr = a.getIndex(i);
         if (attr == 0) {
            this.layoutId = a.getResourceId(attr, this.layoutId);
            String obj = context.getResources().getResourceTypeName(this.layoutId);
            String id = context.getResources().getResourceName(this.layoutId);
            // Only a resource of type layout is inflated. For any other type layoutId keeps the
            // id, but constraintSet stays null.
            if ("layout".equals(obj)) {
               LayoutConstraints constraints = new LayoutConstraints();
               // The cast throws ClassCastException if the inflated root is not a
               // ConstraintLayout.
               ConstraintLayout lay = (ConstraintLayout)LayoutInflater.from(context).inflate(this.layoutId, null);
               constraints.copyFrom(lay);
               this.constraintSet = constraints;
            }
         } else if (attr == 1) {
            this.endX = a.getDimension(attr, this.endX);
         } else if (attr == 2) {
            this.startX = a.getDimension(attr, this.startX);
         } else if (attr == 3) {
            this.startY = a.getDimension(attr, this.startY);
         } else if (attr == 4) {
            this.cornerRadius = a.getDimension(attr, this.cornerRadius);
         } else {
            Log.v("ConstraintLayoutStates", "Unknown tag");
         }
      }

      // Recycled once after the loop, since every value has already been copied into a field.
      a.recycle();
   }
}
