package unnamed;

/** An animation spec that an animation of one value runs with; see EasingSpec. */
public interface FloatAnimationSpec extends EasingSpec {
}
