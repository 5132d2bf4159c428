/*
 * Lambda that, when invoked, fetches the container's focus properties into the shared ObjectRef's
 * element, so the caller reads the result from that reference afterwards; invoke returns Unit.
 */
package unnamed;

public final class FocusTargetInitializer extends Lambda implements Function0 {
    final ObjectRef focusProperties;
    final FocusContainer focusContainer;

    public FocusTargetInitializer(ObjectRef objectRef, FocusContainer focusContainer) {
        super(0);
        this.focusProperties = objectRef;
        this.focusContainer = focusContainer;
    }

    public final void initializeFocus() {
        this.focusProperties.element = this.focusContainer.fetchFocusProperties();
    }

    @Override
    public Object invoke() {
        initializeFocus();
        return Unit.INSTANCE;
    }
}
