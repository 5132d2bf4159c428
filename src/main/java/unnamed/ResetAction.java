package unnamed;

/**
 * Hands the outer scope's payload to its dispatcher when invoked.
 */
public final class ResetAction extends Lambda implements Function0 {
  final OuterScope this$0;

  public ResetAction(OuterScope outer) {
    // 0 is the arity, matching Function0.
    super(0);
    this.this$0 = outer;
  }

  /**
   * The dispatcher is looked up on every call, not cached at construction.
   */
  public final void resetDispatcher() {
    ActionDispatcher dispatcher = this.this$0.accountType.preferences().getDispatcher();
    dispatcher.dispatch(this.this$0.payload);
  }

  @Override
  public Object invoke() {
    this.resetDispatcher();
    return Unit.INSTANCE;
  }
}
