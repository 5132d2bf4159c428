/*
 * Wraps a duration-based animation so it repeats without end: time is folded into a single cycle
 * before being handed to the delegate, and in any mode other than Restart every second cycle plays
 * backwards. The cycle length is fixed at construction from the delegate.
 */
package unnamed;

public final class LoopTimeline
  implements TimeAdjuster
{
  public final DurationProvider delegate;
  public final PlaybackMode mode;
  public final long offset = 0L;
  public final long period;
  
  public LoopTimeline(DurationProvider paramDurationProvider, PlaybackMode paramPlaybackMode)
  {
    delegate = paramDurationProvider;
    mode = paramPlaybackMode;
    int i = paramDurationProvider.getStartSeconds();
    // The delegate's start and end values are summed and scaled by 1,000,000; e.g. 1 and 2 give a
    // period of 3,000,000.
    period = ((paramDurationProvider.getEndSeconds() + i) * 1000000L);
  }
  
  @Override
  public final long maxDuration(VectorValue paramVectorValue1, VectorValue paramVectorValue2, VectorValue paramVectorValue3)
  {
    return Long.MAX_VALUE;
  }
  
  public final VectorValue tailOf(long paramLong, VectorValue paramVectorValue1, VectorValue paramVectorValue2, VectorValue paramVectorValue3)
  {
    // Past the first cycle, the vector passed on is the delegate's result at exactly one period;
    // before that the given vector passes through unchanged.
    if (paramLong + offset > period) {
      return delegate.interpolate(period - offset, paramVectorValue1, paramVectorValue3, paramVectorValue2);
    }
    return paramVectorValue2;
  }
  
  @Override
  public final VectorValue interpolate(long paramLong, VectorValue paramVectorValue1, VectorValue paramVectorValue2, VectorValue paramVectorValue3)
  {
    long l = wrapTime(paramLong);
    // tailOf receives its vectors in swapped order, so this method's third vector arrives as its
    // second and is what it returns when no replacement applies.
    VectorValue localVectorValue = tailOf(paramLong, paramVectorValue1, paramVectorValue3, paramVectorValue2);
    return delegate.interpolate(l, paramVectorValue1, paramVectorValue2, localVectorValue);
  }
  
  @Override
  public final VectorValue interpolateOutside(long paramLong, VectorValue paramVectorValue1, VectorValue paramVectorValue2, VectorValue paramVectorValue3)
  {
    long l = wrapTime(paramLong);
    VectorValue localVectorValue = tailOf(paramLong, paramVectorValue1, paramVectorValue3, paramVectorValue2);
    return delegate.interpolateOutside(l, paramVectorValue1, paramVectorValue2, localVectorValue);
  }
  
  @Override
  public final boolean isContinuous()
  {
    return true;
  }
  
  public final long wrapTime(long paramLong)
  {
    // Times at or before zero clamp to the start of the cycle.
    if (paramLong + offset <= 0L) {
      return 0L;
    }
    paramLong += offset;
    long l1 = period;
    long l2 = paramLong / l1;
    // With period 1000 and time 1300 the cycle index 1 is odd, so Reverse gives 2000 - 1300 = 700
    // while Restart gives 1300 - 1000 = 300.
    if ((mode != PlaybackMode.Restart) && (l2 % 2L != 0L)) {
      return (l2 + 1L) * l1 - paramLong;
    }
    return paramLong - l2 * l1;
  }
}
