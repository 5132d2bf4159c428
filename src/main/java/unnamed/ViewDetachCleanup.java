/*
 * Function0 that undoes two registrations for a view when invoked: it removes the attach-state
 * listener from the view, then removes the pooling container listener from the holder that
 * PoolingContainers returns for that view.
 */
package unnamed;

public final class ViewDetachCleanup extends Lambda implements Function0 {
    final AndroidViewRef view;
    final PoolingContainerDetachListener listener;
    final PoolingContainerListener poolingContainerListener;

    public ViewDetachCleanup(AndroidViewRef androidViewRef, PoolingContainerDetachListener poolingContainerDetachListener, PoolingContainerListener poolingContainerListener) {
        super(0);
        this.view = androidViewRef;
        this.listener = poolingContainerDetachListener;
        this.poolingContainerListener = poolingContainerListener;
    }

    public final void detachListeners() {
        this.view.removeOnAttachStateChangeListener(this.listener);
        AndroidViewRef view = this.view;
        PoolingContainerListener poolingContainerListener = this.poolingContainerListener;
        // The holder is looked up at call time rather than stored, so the removal acts on whatever
        // holder the view has then.
        PoolingContainerListenerHolder holder = PoolingContainers.getListenerHolder(view);
        holder.listeners.remove(poolingContainerListener);
    }

    @Override
    public Object invoke() {
        detachListeners();
        return Unit.INSTANCE;
    }
}
