/*
 * Two loop modes; LoopTimeline reverses odd cycles in every mode except Restart.
 */
package unnamed;

public enum PlaybackMode
{
  Restart,
  Reverse;
  
  private static final EnumCollection $ENTRIES = EnumEntriesFactory.fromValues(values());
  
  public static EnumCollection getEntries()
  {
    return $ENTRIES;
  }
}
