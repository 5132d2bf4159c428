package unnamed;

public final class DefaultStep extends BaseStep {
   /**
    * Shared instance with one int slot, no object slots and flag value 2.
    */
   public static final DefaultStep DEFAULT_STEP = new DefaultStep(1, 0, 2);

   // Calls advance() as many times as the first int slot says.
   @Override
   public final void repeatFirstStep(IntReader ints, ByteSink sink, ReaderState state, DownloadQueue queue, OperationContext context) {
      // A zero or negative count advances nothing.
      int count = ints.getInt(0);
      for (int i = 0; i < count; i++) {
         sink.advance();
      }
   }

   public DefaultStep(int intCount, int objectCount, int flags) {
      super(intCount, objectCount, flags);
   }
}
