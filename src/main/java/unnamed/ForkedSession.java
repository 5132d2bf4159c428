/*
 * Child scope tied to a parent scope. Construction registers it with the parent, and completing it
 * finishes the parent once, invalidating this session first when the parent's start time differs.
 */
package unnamed;

public final class ForkedSession extends ScopeBase {

    public final UnaryFunction context;

    public final ScopeBase parent;

    @Override
    public final UnaryFunction getContext() {
        return this.context;
    }

    @Override
    public final boolean isFinal() {
        return true;
    }

    @Override
    public final ScopeBase withContext(UnaryFunction function1) {
        // The copy shares this session's start time, envelope and parent. Its constructor
        // registers it with the parent again.
        return new ForkedSession(this.startTime, this.envelope, IdGenerator.createContext(function1, this.context, true), this.parent);
    }

    @Override
    public final void complete() {
        ScopeBase token = this.parent;
        // The completed flag makes repeated calls do nothing, so the parent is finished at most
        // once per session.
        if (!this.completed) {
            if (this.startTime != token.getStartTime()) {
                invalidate();
            }
            token.finish();
            this.completed = true;
            // Completion listeners are notified under the shared IdGenerator lock.
            synchronized (IdGenerator.LOCK) {
                notifyCompletion();
            }
        }
    }

    public ForkedSession(long startTime, Envelope envelope, UnaryFunction context, ScopeBase factory) {
        super(startTime, envelope);
        this.context = context;
        this.parent = factory;
        this.parent.register();
    }
}
