/*
 * Wraps one upstream Flow; f() makes a new ChildNode around the flow this one holds, with new
 * context, capacity and overflow, and g() returns that flow.
 */
package unnamed;

public final class ChildNode extends ChannelFlowOperator {
   @Override
   public final at f(CoroutineContextType context, int capacity, jp overflow) {
      return new ChildNode(this.d, context, capacity, overflow);
   }

   @Override
   public final Flow g() {
      return d;
   }

   public ChildNode(Flow flow, CoroutineContextType context, int capacity, jp overflow) {
      super(flow, context, capacity, overflow);
   }
}
