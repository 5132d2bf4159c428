/*
 * Performs one of six small state changes on a stored target, chosen by caseId: invoke a callback,
 * clear a listener's current value, deactivate and drop a session, set a flag, clear a client, or
 * finish an animation spec and cancel its animator. Each case casts the target to its own type, so
 * a mismatched pair throws ClassCastException inside execute.
 */
package unnamed;

public final class ActionRunnable implements Action {
    public final byte caseId;
    public final Object target;

    public ActionRunnable(Object obj, byte b) {
        this.caseId = b;
        this.target = obj;
    }

    @Override
    public final void execute() {
        switch (this.caseId) {
            case 0:
                ((ReflectiveAction) this.target).callback.invoke();
                return;
            case 1:
                ((ListenerAction) this.target).current = null;
                return;
            case 2:
                SessionHolder sessionHolder = (SessionHolder) this.target;
                Session session = sessionHolder.session;
                if (session != null) {
                    session.active = false;
                }
                sessionHolder.session = null;
                return;
            case 3:
                ((FlagHolder) this.target).flag = true;
                return;
            case 4:
                ((ClientHolder) this.target).setClient(null);
                return;
            // Every caseId outside 0 to 4, negative bytes included, lands here.
            default:
                AnimationSpec animationSpec = (AnimationSpec) this.target;
                animationSpec.finish();
                animationSpec.animator.cancel();
                return;
        }
    }
}
