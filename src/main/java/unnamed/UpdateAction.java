/*
 * Zero-argument function whose invoke() runs applyUpdate and returns UnitValue.INSTANCE, so each
 * call sets the owner's trigger to the unit value.
 */
package unnamed;

public final class UpdateAction extends LambdaBase implements NoArgFunction {
    final UpdateOwner this$0;

    public UpdateAction(UpdateOwner owner) {
        super(0);
        this$0 = owner;
    }

    // Signals the owner's trigger with the unit value.
    public final void applyUpdate() {
        UpdateOwner owner = this$0;
        UnitValue unit = UnitValue.INSTANCE;
        owner.trigger.setValue(unit);
    }

    @Override
    public Object invoke() {
        applyUpdate();
        return UnitValue.INSTANCE;
    }
}
