/*
 * Single-argument function whose action depends on the type code: 0 cancels the target task, 1
 * builds an ok2 from a fresh id, the envelope argument and the target function, and any other code
 * resumes the target dispatcher with a unit result.
 */
package unnamed;

public final class ActionFunction2 implements OneArgFunction {
    // Selects which action invoke() performs.
    public final byte type;
    public final Object target;

    public ActionFunction2(Object target, byte type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj) {
        long id;
        switch (this.type) {
            case 0:
                ((CancellableTask) this.target).cancel();
                return UnitSingleton.a;
            case 1:
                Envelope envelope = (Envelope) obj;
                // Holding the shared lock makes each post-increment atomic, so concurrent callers
                // never receive the same id.
                synchronized (IdGenerator.lock) {
                    id = IdGenerator.counter++;
                }
                return new ok2(id, envelope, (OneArgFunction) this.target);
            default:
                TaskDispatcher taskDispatcher = (TaskDispatcher) this.target;
                UnitSingleton unit = UnitSingleton.a;
                taskDispatcher.resumeWith(CallResult.constructor_impl(unit));
                return unit;
        }
    }
}
