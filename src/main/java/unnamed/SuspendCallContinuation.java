/*
 * Continuation for a suspending call on a ScopeOwner; when resumed it stores the result and
 * re-enters awaitResult with itself.
 */
package unnamed;

public final class SuspendCallContinuation extends BaseContinuation {
   public int label;
   public final ScopeOwner target;
   public Object resultValue;

   public SuspendCallContinuation(ScopeOwner target, CallerContinuation completion) {
      super(completion);
      this.target = target;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.resultValue = result;
      // Setting the sign bit marks this call as a resumption for the re-entered state machine.
      this.label |= Integer.MIN_VALUE;
      return this.target.awaitResult(0L, null, this);
   }
}
