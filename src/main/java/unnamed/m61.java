package unnamed;

/** An animation spec that an animation of one value runs with; see EasingSpec. */
public interface m61 extends EasingSpec {
}
