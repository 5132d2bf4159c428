/*
 * Each instance makes its own observable state, starting at UnitValue.INSTANCE.
 */
package unnamed;

/** Node whose content is invalidated by writing its trigger state (see UpdateAction). */
public class UpdateOwner {
    public final ObservableValue trigger = StateFactory.stateOf(UnitValue.INSTANCE);
}
