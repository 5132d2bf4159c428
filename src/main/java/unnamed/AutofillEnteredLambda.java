/*
 * Reports to the platform AutofillManager that a virtual child, identified by semanticsId, was
 * entered with the given bounds. The owner view is passed as its host.
 */
package unnamed;

import android.graphics.Rect;
import android.view.autofill.AutofillManager;

public final class AutofillEnteredLambda extends LambdaBase implements QuadFunction {

    final AutofillBridge this_$receiver;
    final int $semanticsId;

    final public void invoke(final int left, final int top, final int right, final int bottom) {
        // The dispatcher's target is cast to AutofillManager, so it must hold one when this runs.
        final AutofillManager autofillManager = (AutofillManager) this.this_$receiver.dispatcher.target;
        final AccessibilityOwner owner = this.this_$receiver.owner;
        final int semanticsId = $semanticsId;
        final Rect rect = new Rect(left, top, right, bottom);
        autofillManager.notifyViewEntered(owner, semanticsId, rect);
    }

    public AutofillEnteredLambda(final AutofillBridge autofillBridge, final int id) {
        // An arity of 4 matches the four-argument invoke.
        super(4);
        this_$receiver = autofillBridge;
        $semanticsId = id;
    }

    @Override
    public Object invoke(final Object x1, final Object x2, final Object x3, final Object x4) {
        // Each boxed argument is unboxed through Number.intValue, so any Number subtype is
        // accepted and fractions are truncated. The result is always UnitValue.INSTANCE.
        this.invoke(((Number) x1).intValue(), ((Number) x2).intValue(), ((Number) x3).intValue(), ((Number) x4).intValue());
        return UnitValue.INSTANCE;
    }
}
