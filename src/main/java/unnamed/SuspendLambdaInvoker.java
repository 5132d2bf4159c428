/*
 * Stores the arguments for one call and forwards them when invoked with two values. The first
 * value becomes the ContinuationState. The second must be an Integer and is otherwise ignored. The
 * result is always Unit.INSTANCE.
 */
package unnamed;

public final class SuspendLambdaInvoker implements BinaryOperation {

    public final OperationContext context;
    public final boolean flag;
    public final Function0 scope;
    public final StateHolder stateHolder;
    public final BinaryOperation body;
    public final DispatcherHolder dispatcher;
    public final int mode;

    public SuspendLambdaInvoker(int mode,Function0 function0,BinaryOperation BinaryOperation,OperationContext context,StateHolder state,DispatcherHolder dispatcher,boolean flag){
        this.stateHolder = state;
        this.scope = function0;
        this.flag = flag;
        this.dispatcher = dispatcher;
        this.context = context;
        this.body = BinaryOperation;
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object o,Object obj){
        ((Integer)obj).intValue();
        // The Integer cast above throws ClassCastException for any other type. mode | 0x1 sets the
        // lowest bit: a mode of 4 is passed as 5, while 5 stays 5.
        ErrorLogger3.run(CoroutineIntrinsics.withMode(this.mode | 0x1),(ContinuationState)o,this.scope,this.body,this.context,this.stateHolder,this.dispatcher,this.flag);
        return Unit.INSTANCE;
    }
}
