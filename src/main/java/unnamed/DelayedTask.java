/*
 * Runnable task tied to a node id, whose run passes target to action.dispatch and whose text form
 * adds the action after the base description.
 */
package unnamed;

public final class DelayedTask extends DelayedTaskBase {

    public final RunnableTarget target;
    public final TaskDispatcher action;

    public DelayedTask(RunnableTarget target, long nodeId, TaskDispatcher action) {
        super(nodeId);
        this.target = target;
        this.action = action;
    }

    @Override
    public final void run() {
        action.dispatch(target);
    }

    @Override
    public final String toString() {
        return new StringBuilder().append(super.toString()).append(action).toString();
    }
}
