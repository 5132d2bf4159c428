package unnamed;

public abstract class AppConstants {
   public static final CoroutineDispatcher mainDispatcher;
   /**
    * Shared texts the screens read into locals before building their requests and reports; none
    * is set by the app, so each stays empty.
    */
   public static String accountType = "", connectionLostMessage = "", defaultValue = "", value = "";

   static {
      // Reading the holder first triggers its class initialization before the main dispatcher is
      // read.
      DispatcherProvider provider = DispatcherHolder.AC;
      mainDispatcher = MainDispatcherLoader.dispatcher;
   }
}
