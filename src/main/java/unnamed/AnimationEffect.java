/*
 * Runs as a suspending loop that asks the frame clock of its coroutine context for a frame each
 * time round. It passes itself both as the frame callback and as the continuation. Each frame
 * derives one play time from the first frame seen and applies it to every animation in
 * owner.items. It then publishes through owner.isAnimating whether any animation is still running.
 * owner.lastTime is shared with the owner and fixes the time origin.
 */
package unnamed;

/**
 * The effect that runs an infinite transition: on every frame it sets each of the transition's
 * animations to its value at the time played since the first frame, and records whether any is
 * still running. overrideState is the state through which tools may stop the transition.
 */
public final class AnimationEffect extends ContinuationImpl implements BinaryFunction, Function1 {
    private final RememberedState overrideState;
    private final AnimatedState owner;

    public AnimationEffect(RememberedState overrideState, AnimatedState owner, Continuation completion) {
        super(completion);
        this.overrideState = overrideState;
        this.owner = owner;
    }

    @Override
    public Continuation create(Object scope, Continuation completion) {
        return new AnimationEffect(overrideState, owner, completion);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        // Starts the effect from scratch: a new instance is created and resumed with Unit, as on
        // first entry.
        return ((AnimationEffect) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    /** Waits for frames until cancelled; each resumption asks for the next frame. */
    @Override
    public Object invokeSuspend(Object result) {
        ResultHelpers.throwOnFailure(result);
        MonotonicFrameClock clock = ViewHelperUtils.getMonotonicFrameClock(getContext());
        while (true) {
            // When the clock answers without suspending, the loop just asks again; only a
            // suspension leaves the method, which resumes on a later frame.
            Object frame = clock.withFrameNanos(this, this);
            if (frame == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return frame;
            }
        }
    }

    /** One frame at frameTimeNanos. */
    @Override
    public Object invoke(Object frameTimeNanos) {
        long now = (Long) frameTimeNanos;
        // Long.MIN_VALUE marks that no frame has run yet, so the first frame becomes time zero and
        // playTime starts at 0.
        if (owner.lastTime == Long.MIN_VALUE) {
            owner.lastTime = now;
        }
        // Example: lastTime 1_000_000 and now 17_000_000 give playTime 16_000_000 ns, and an
        // animation with durationNanos 300_000_000 stays running.
        long playTime = now - owner.lastTime;
        boolean running = false;
        for (int i = 0; i < owner.items.c; i++) {
            FloatAnimatable animation = (FloatAnimatable) owner.items.a[i];
            TargetBasedAnimation state = animation.animationState;
            animation.lastFrameTime = now;
            animation.isRunning = playTime < state.durationNanos();
            animation.valueState.setValue(state.valueAt(playTime));
            running |= animation.isRunning;
        }
        // The OR of all animations; with no items it stays false.
        owner.isAnimating.setValue(running);
        return Unit.INSTANCE;
    }
}
