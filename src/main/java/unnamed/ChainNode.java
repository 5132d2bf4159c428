/*
 * Holds bookkeeping for one widget in a chain: anchor widgets for each side, a bias, counters and
 * state flags. The constructor sets only the owning widget and the two final flags; every other
 * field starts at its default until callers fill it in.
 */
package unnamed;

import java.util.ArrayList;

public final class ChainNode
{
  public final ConstraintWidget anchor;
  public ConstraintWidget baselineAnchor;
  public float bias = 0.0F;
  public ConstraintWidget bottomAnchor;
  public ConstraintWidget centerAnchor;
  public int count;
  public boolean dirty;
  public ConstraintWidget endAnchor;
  public int index;
  public final boolean inverse;
  public boolean locked;
  public ArrayList nodes;
  public ConstraintWidget startAnchor;
  public final boolean sideFlag;
  public ConstraintWidget topAnchor;
  public boolean visited;
  public boolean resolved;
  
  public ChainNode(ConstraintWidget paramConstraintWidget, int paramInt, boolean paramBoolean)
  {
    anchor = paramConstraintWidget;
    // Any nonzero value sets inverse; only 0 leaves it false.
    inverse = paramInt != 0;
    sideFlag = paramBoolean;
  }
}
