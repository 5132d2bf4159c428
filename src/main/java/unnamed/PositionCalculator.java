/*
 * Computes one float for a layout child, chosen by mode. The child is read from the owner on each
 * invoke, so the result reflects its current state.
 */
package unnamed;

public final class PositionCalculator implements Function0 {
   public final byte mode;
   public final LayoutState owner;

   public PositionCalculator(LayoutState owner, byte mode) {
      this.mode = mode;
      this.owner = owner;
   }

   @Override
   public final Object invoke() {
      // Mode 0 packs two ints as major*500+minor, for example 2 and 30 give 1030. Mode 1 adds 100
      // when the child has an offset, giving 1130.
      byte mode = this.mode;
      LayoutState owner = this.owner;
      switch(mode) {
      case 0: {
         ChildLayout child = owner.state.child;
         return Float.valueOf((float)(((IntValue)child.dimens.major).getIntValue() * 500 + ((IntValue)child.dimens.minor).getIntValue()));
      }
      case 1: {
         ChildLayout child = owner.state.child;
         int major = ((IntValue)child.dimens.major).getIntValue();
         int minor = ((IntValue)child.dimens.minor).getIntValue();
         return Float.valueOf(child.hasOffset() ? (float)(major * 500 + minor) + 100.0F : (float)(major * 500 + minor));
      }
      // Takes the extent along the child's orientation and subtracts the span between its start
      // and end offsets. For example, an extent of 800 with offsets 16 and 40 gives 776.
      default: {
         ChildLayout child = owner.state.child;
         // the packed size holds width in the high 32 bits and height in the low 32 bits
         int extent = (int)(child.getBounds().orientation == Orientation.Vertical ? child.getBounds().getPackedSize() & 0xffffffffL : child.getBounds().getPackedSize() >> 32);
         ChildLayout current = owner.state.child;
         return Float.valueOf((float)(extent - (-current.getBounds().startOffset + current.getBounds().endOffset)));
      }
      }
   }
}
