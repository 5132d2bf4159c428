package unnamed;

public final class CenterOffsetEvaluator extends FloatConverter {
   public CenterOffsetEvaluator(BinaryOperation operation) {
      super(operation);
   }

   /**
    * The 0xFFFFFFFF mask keeps a negative half-value's sign extension out of the packed value in
    * the high 32 bits.
    */
   @Override
   public final float convertFloat(float value, Scope source, Scope target) {
      // Packs the value (high half) and half of source.g()'s low int (low half) into one long,
      // and returns the float held in the high half of the result.
      return Float.intBitsToFloat((int)(
         target.B(source, (long)(Float.floatToRawIntBits(value) & -1) << 32 | (long)Float.floatToRawIntBits(
               (float)((int)(source.g() & -1L)) / 2.0F
            ) & 4294967295L) >> 32
      ));
   }
}
