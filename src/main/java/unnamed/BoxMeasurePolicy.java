/*
 * Sizes and places a box's children: every child is measured with the same constraints, and the
 * box takes the largest child size, never less than the incoming minimums. Empty, single-child and
 * multi-child inputs take separate paths, and each hands a placement runner to Layout2.layout. The
 * alignment and the min-propagation flag are the whole state and define equality.
 */
package unnamed;

import java.util.List;

public final class BoxMeasurePolicy implements MeasurePolicy {
   public final Alignment alignment;
   public final boolean propagateMinConstraints;

   @Override
   public MeasureResult measure(MeasureScope measureScope, List<? extends Measurable> measurables, long constraints) {


      // With no children the box is exactly the minimum width and height.
      if (measurables.isEmpty()) {
        MeasureResult layoutResult2 = Layout2.layout(measureScope, ConstraintUtil.minWidth(constraints), ConstraintUtil.minHeight(constraints), new MeasureFlags((byte) 2));
        return layoutResult2;
      } else {
         // When minimums are not propagated, children get a masked copy of the packed constraints
         // rather than the originals.
         long contentConstraints = this.propagateMinConstraints ? constraints : ~0x1FFFFFFFCL & constraints;

       // The single-child path skips the array and holders but sizes the same way; for example min
       // width 50 and a child 80 wide gives 80.
       if (measurables.size() == 1) {
          Measurable measurable = measurables.get(0);
          measurable.prepare();
          Placeable placeable = measurable.measure(contentConstraints);
          int layoutWidth = Math.max(ConstraintUtil.minWidth(constraints), placeable.width);
          int layoutHeight = Math.max(ConstraintUtil.minHeight(constraints), placeable.height);
          MeasureResult layoutResult3 = Layout2.layout(measureScope, layoutWidth, layoutHeight, new SinglePlaceRunner(placeable, measurable, measureScope, layoutWidth, layoutHeight, this));
          return layoutResult3;
       }

          Placeable[] placeables = new Placeable[measurables.size()];
          // The sizes are kept in holders because the LayoutRunner receives these same objects.
          IntHolder boxWidth = new IntHolder();
          boxWidth.element = ConstraintUtil.minWidth(constraints);
          IntHolder boxHeight = new IntHolder();
          boxHeight.element = ConstraintUtil.minHeight(constraints);
         int index = 0;

         // Each child is prepared, then measured, and the running maximum grows; children 40x10
         // and 20x30 with minimums 0 give a 40x30 box.
         for(int count = measurables.size(); index < count; ++index) {
            Measurable measurable = measurables.get(index);
            measurable.prepare();
            Placeable placeable = measurable.measure(contentConstraints);
            placeables[index] = placeable;
            boxWidth.element = Math.max(boxWidth.element, placeable.width);
            boxHeight.element = Math.max(boxHeight.element, placeable.height);
         }

        MeasureResult layoutResult4 = Layout2.layout(measureScope, boxWidth.element, boxHeight.element, new LayoutRunner(placeables, measurables, measureScope, boxWidth, boxHeight, this));
        return layoutResult4;

      }
   }

   @Override
   public int hashCode() {
      // Combines the same two fields that equals compares, keeping equal policies' hashes equal.
      int result = this.alignment.hashCode();
      result = result * 31 + Boolean.hashCode(this.propagateMinConstraints);
      return result;
   }

   @Override
   public boolean equals(Object other) {
      if (this != other) {
         if (other instanceof BoxMeasurePolicy) {
            BoxMeasurePolicy policy = (BoxMeasurePolicy)other;
            if (this.alignment.equals(policy.alignment) && propagateMinConstraints == policy.propagateMinConstraints) {
               return true;
            }

            return false;
         }

         return false;
      }

      return true;
   }

   @Override
   public String toString() {
      return "BoxMeasurePolicy(alignment=" + this.alignment + ", propagateMinConstraints=" + this.propagateMinConstraints + ")";

   }

   public BoxMeasurePolicy(Alignment alignment, boolean propagateMinConstraints) {
      this.alignment = alignment;
      this.propagateMinConstraints = propagateMinConstraints;
   }
}
