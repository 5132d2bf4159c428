/*
 * Immutable rectangle with float edges. It can pack its center or size into one long holding two
 * float bit patterns, with x or width in the high 32 bits and y or height in the low 32 bits, the
 * same layout translatePacked reads. It also gives intersection, plain and packed translation, and
 * value equality.
 */
package unnamed;

public final class FloatRect {
   public static final FloatRect ZERO = new FloatRect(0.0F, 0.0F, 0.0F, 0.0F);
   public final float left;
   public final float top;
   public final float right;
   public final float bottom;

   public FloatRect(float left, float top, float right, float bottom) {
      this.left = left;
      this.top = top;
      this.right = right;
      this.bottom = bottom;
   }

   // x in the high 32 bits, y in the low 32 bits
   public final long packedCenter() {
      // The midpoint is half the span plus the near edge; for example, left 2 and right 6 give 4.
      float centerX = (this.right - this.left) / 2.0F + this.left;
      float centerY = (this.bottom - this.top) / 2.0F + this.top;
      // The mask stops sign extension of the low int from overwriting the high half.
      return (long)Float.floatToRawIntBits(centerY) & 4294967295L | (long)Float.floatToRawIntBits(centerX) << 32;
   }

   // width in the high 32 bits, height in the low 32 bits
   public final long packedSize() {
      // Example: a rectangle 10 wide and 4 tall packs the bits of 10.0f high and 4.0f low;
      // negative spans are not clamped.
      return (long)Float.floatToRawIntBits(this.bottom - this.top) & 4294967295L | (long)Float.floatToRawIntBits(this.right - this.left) << 32;
   }

   public final FloatRect intersect(FloatRect other) {
      // Rectangles that do not overlap give a result with left greater than right or top greater
      // than bottom; emptiness is not checked.
      return new FloatRect(Math.max(this.left, other.left), Math.max(this.top, other.top), Math.min(this.right, other.right), Math.min(this.bottom, other.bottom));
   }

   public final FloatRect translate(float translateX, float translateY) {
      return new FloatRect(this.left + translateX, this.top + translateY, this.right + translateX, this.bottom + translateY);
   }

   public final FloatRect translatePacked(long offset) {
      float left = this.left;
      // The high word is the x offset and the low word the y offset; the same words are decoded
      // again for the right and bottom edges.
      float offsetX = Float.intBitsToFloat((int)(offset >> 32));
      float top = this.top;
      float offsetY = Float.intBitsToFloat((int)(offset & 4294967295L));
      float right = this.right;
      float offsetX2 = Float.intBitsToFloat((int)(offset >> 32));
      float bottom = this.bottom;
      return new FloatRect(left + offsetX, top + offsetY, right + offsetX2, bottom + Float.intBitsToFloat((int)(offset & 4294967295L)));
   }

   @Override
   public final boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof FloatRect)) {
         return false;
      } else {
         FloatRect rect = (FloatRect)other;
         // Float.compare treats NaN as equal to itself and tells 0.0 apart from -0.0, unlike ==.
         if(Float.compare(this.left, rect.left) != 0) {
            return false;
         } else if(Float.compare(this.top, rect.top) != 0) {
            return false;
         } else if(Float.compare(this.right, rect.right) != 0) {
            return false;
         } else {
            return Float.compare(this.bottom, rect.bottom) == 0;
         }
      }
   }

   @Override
   public final int hashCode() {
      // Folds in the left, top and right edges with multiplier 31, then adds the bottom's hash.
      return Float.hashCode(this.bottom) + RoomScheduleHelpers.combineHashFloat(RoomScheduleHelpers.combineHashFloat(Float.hashCode(this.left) * 31, this.top, 31), this.right, 31);
   }

   @Override
   public final String toString() {
      return "Rect.fromLTRB(" + ValueUtils.formatDecimal(this.left) + ", " + ValueUtils.formatDecimal(this.top) + ", " + ValueUtils.formatDecimal(this.right) + ", " + ValueUtils.formatDecimal(this.bottom) + ')';
   }
}
