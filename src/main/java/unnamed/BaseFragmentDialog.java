package unnamed;

/**
 * Dialog base whose constructors forward host and tag to DialogFragmentBase.
 */
public abstract class BaseFragmentDialog extends DialogFragmentBase {
   // the tag falls back to null when bit 2 of the mask is set
   public BaseFragmentDialog(androidx.fragment.app.Fragment host, String tag, int mask, DefaultArgsMarker marker) {
      this(host, (mask & 2) != 0 ? null : tag);
   }
   
   public BaseFragmentDialog(androidx.fragment.app.Fragment host, String tag) {
      super(host, tag);
   }
}
