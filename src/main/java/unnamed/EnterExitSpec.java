/*
 * Supplies one fixed animation spec for every segment of an enter/exit fade.
 */
package unnamed;

/**
 * Transition spec of an enter/exit fade: the animation to use between two states. Enter and exit
 * parts carry no own spec, so it is the default spring (no bounce, medium-low stiffness).
 */
public class EnterExitSpec implements Function1 {
    /**
     * Created once and shared by all instances and subclasses.
     */
    public static final AnimationEasing DEFAULT_SPRING = new SpringFloatAnimationSpec(1f, 400f, 0.01f);
    public final ExitEnterScope enter;
    public final SizeState exit;

    public EnterExitSpec(ExitEnterScope enter, SizeState exit) {
        this.enter = enter;
        this.exit = exit;
    }

    @Override
    public Object invoke(Object segment) {
        // The segment is not consulted, so every pair of states animates the same way.
        return DEFAULT_SPRING;
    }
}
