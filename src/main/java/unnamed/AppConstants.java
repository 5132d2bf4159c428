package unnamed;

public abstract class AppConstants {
   public static final CoroutineDispatcher mainDispatcher;

   static {
      // Reading the holder first triggers its class initialization before the main dispatcher is
      // read.
      DispatcherProvider provider = DispatcherHolder.AC;
      mainDispatcher = MainDispatcherLoader.dispatcher;
   }
}
