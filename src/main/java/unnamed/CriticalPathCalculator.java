/*
 * Walks a graph of dependency nodes to find extreme positions reachable from a node: backwardPass
 * pushes a position through dependents and keeps the largest, while forwardPass subtracts widths
 * and keeps the smallest. Both recurse through each target node with that node's margin added,
 * stop at helper runs, and, when started from a run's boundary node, add that run's wrapped size
 * to reach its opposite boundary.
 */
package unnamed;

import java.util.ArrayList;

public final class CriticalPathCalculator
{
  public ArrayList items;
  public WidgetRun start;
  
  // largest reachable position, following dependents and the run's own extent
  public static long backwardPass(DependencyNode paramDependencyNode, long paramLong)
  {
    WidgetRun localWidgetRun = paramDependencyNode.run;
    ArrayList localArrayList = paramDependencyNode.targets;
    // Helper runs add no extent, so the input position is returned unchanged.
    if ((localWidgetRun instanceof HelperRun)) {
      return paramLong;
    }
    int k = localArrayList.size();
    long l1 = paramLong;
    for (int i = 0; i < k; i++)
    {
      Dependency localDependency = (Dependency)localArrayList.get(i);
      if ((localDependency instanceof DependencyNode))
      {
        DependencyNode localDependencyNode = (DependencyNode)localDependency;
        // Targets on the same run are skipped here; the run's own width is handled by the
        // start/end step below.
        if (localDependencyNode.run != localWidgetRun) {
          l1 = Math.max(l1, backwardPass(localDependencyNode, localDependencyNode.margin + paramLong));
        }
      }
    }
    DependencyNode localDependencyNode1 = localWidgetRun.startNode;
    DependencyNode localDependencyNode2 = localWidgetRun.endNode;
    // From the start node the end lies wrapSize further on; e.g. position 10 with wrapSize 50 and
    // end-node margin -5 gives 60 through the end node and 65 from 60 minus the margin.
    if (paramDependencyNode == localDependencyNode1)
    {
      long l2 = localWidgetRun.wrapSize() + paramLong;
      return Math.max(Math.max(l1, backwardPass(localDependencyNode2, l2)), l2 - localDependencyNode2.margin);
    }
    return l1;
  }
  
  // smallest reachable position, following dependents and the run's own extent
  public static long forwardPass(DependencyNode paramDependencyNode, long paramLong)
  {
    WidgetRun localWidgetRun = paramDependencyNode.run;
    ArrayList localArrayList = paramDependencyNode.targets;
    if ((localWidgetRun instanceof HelperRun)) {
      return paramLong;
    }
    int k = localArrayList.size();
    long l1 = paramLong;
    for (int i = 0; i < k; i++)
    {
      Dependency localDependency = (Dependency)localArrayList.get(i);
      if ((localDependency instanceof DependencyNode))
      {
        DependencyNode localDependencyNode = (DependencyNode)localDependency;
        if (localDependencyNode.run != localWidgetRun) {
          l1 = Math.min(l1, forwardPass(localDependencyNode, localDependencyNode.margin + paramLong));
        }
      }
    }
    DependencyNode localDependencyNode1 = localWidgetRun.endNode;
    DependencyNode localDependencyNode2 = localWidgetRun.startNode;
    // Mirror case: from the end node the start lies wrapSize earlier; e.g. position 100, wrapSize
    // 30 and start margin 8 give 70 and 62.
    if (paramDependencyNode == localDependencyNode1)
    {
      long l2 = paramLong - localWidgetRun.wrapSize();
      return Math.min(Math.min(l1, forwardPass(localDependencyNode2, l2)), l2 - localDependencyNode2.margin);
    }
    return l1;
  }
}
