package unnamed;

public final class ChildNode extends ct {
   @Override
   public final at f(v70 context, int capacity, jp overflow) {
      return new ChildNode(this.d, context, capacity, overflow);
   }

   @Override
   public final mq0 g() {
      return d;
   }

   public ChildNode(mq0 flow, v70 context, int capacity, jp overflow) {
      super(flow, context, capacity, overflow);
   }
}
