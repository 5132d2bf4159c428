/*
 * PairHolder subclass that passes both constructor arguments straight to its superclass.
 */
package unnamed;

public final class ClippedChildGroup extends PairHolder {

  public ClippedChildGroup(
      MeasureFunction measure, ComposerContent minIntrinsicWidth) {
    super(measure, minIntrinsicWidth);
  }
}
