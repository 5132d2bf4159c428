package unnamed;

/** Observable state of an animation: its current value; see Animatable. */
public interface AnimatableValue extends Animatable {
}
