/*
 * Callbacks for when a support action mode starts or finishes, plus a hook that may supply the
 * mode for a callback.
 */
package unnamed;

public interface ActionModeListener {
   void onSupportActionModeFinished(SupportActionMode mode);

   void onSupportActionModeStarted(SupportActionMode mode);

   SupportActionMode onWindowStartingSupportActionMode(ActionModeCallback callback);
}
