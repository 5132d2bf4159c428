/*
 * Fling controller state that wraps a FlingDecelerator, four OffsetTrackers, a DropOldestEmitter
 * and two lazily built boolean states. isRunning, fling and applyFlingScale delegate to the
 * decelerator, which is given a callback bound to this object. isDecelerating and isFlinging read
 * the lazy values, which FlingStateInitializer computes on first access.
 */
package unnamed;

public final class MotionFlingState implements FlingController {

  public static final ObjectHolder defaultHolder;
  
  public final OffsetTracker xOffsetTracker;
  public final OffsetTracker yOffsetTracker;
  
  public final OffsetTracker zOffsetTracker;
  
  public final FlingDecelerator flingDecelerator;
  
  public float flingScale;
  
  public final DropOldestEmitter edgeTracker;
  
  public final OffsetTracker totalOffsetTracker;
  
  public final LazyValue isRunningState;
  
  public final LazyValue isFlingingState;

  public MotionFlingState(final int motionType) {
    // Only the x tracker takes motionType; the y and z trackers start at 0 and the total tracker
    // at Integer.MAX_VALUE.
    this.xOffsetTracker = new OffsetTracker(motionType);
    this.yOffsetTracker = new OffsetTracker(0);
    
    this.zOffsetTracker = new OffsetTracker(0);
    this.edgeTracker = new DropOldestEmitter();
    
    this.totalOffsetTracker = new OffsetTracker(Integer.MAX_VALUE);
    
    this.flingDecelerator = new FlingDecelerator(
        new FlingCallback(this, (byte) 22)
    );

    this.isRunningState = LazyUtils.lazy(
        new FlingStateInitializer(this, (byte) 0)
    );

    this.isFlingingState = LazyUtils.lazy(             
            new FlingStateInitializer(this, (byte) 1)
    );
  }
    
    @Override
  public final boolean isRunning() {
    return this.flingDecelerator.isRunning();
  }

  @Override
  public final boolean isFlinging() {
    return (boolean) this.isFlingingState.getValue();
  }

  @Override
  public final boolean isDecelerating() {       
    return (boolean) this.isRunningState.getValue();
  }
    
    @Override
  public final Object fling(final PrimaryConfig inputConfig, final BinaryFunction onRemainingScrollConsumed, final ContinuationFrame xTranslation) {
      final Object fling = this.flingDecelerator.fling(inputConfig, onRemainingScrollConsumed, xTranslation);
      // Follows the Kotlin coroutine convention: COROUTINE_SUSPENDED goes back to the caller so it
      // can suspend, and otherwise the call has finished and Unit.INSTANCE is returned.
      if (fling == CoroutineSingletons.COROUTINE_SUSPENDED) {
          return fling;
      }
      return Unit.INSTANCE;
  }

    
    @Override
  public final float applyFlingScale(final float animationPadding) {
    return this.flingDecelerator.applyFlingScale(animationPadding);
  }

  static {
    final VelocityFactory animationPadding = new VelocityFactory((byte) 21);
    final DurationFactory motionFlow = new DurationFactory((byte) 3);
      
      // Built once when the class loads and shared by every instance.
      defaultHolder = new ObjectHolder(animationPadding, motionFlow, (byte) 17);
  }
}
