/*
 * Only renames DelegateAdapter; all forwarding to the compat delegate is inherited.
 */
package unnamed;

/**
 * The platform delegate that an AccessibilityDelegateCompat builds for itself; see
 * {@link DelegateAdapter}.
 */
public class DelegateBridge extends DelegateAdapter {
    public DelegateBridge(AccessibilityDelegateCompat compat) {
        super(compat);
    }
}
