/*
 * Continuation object for EmitterOwner.emit: when resumed it stores the result, sets the sign bit
 * of label, and calls emit again with a null value and itself as the continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuation2 extends ContinuationImpl {
   public Object result;
   public int label;
   public ValueHolder2 continuation;
   public final EmitterOwner owner;

   public EmitContinuation2(EmitterOwner emitterOwner, Continuation continuation) {
      super(continuation);
      this.owner = emitterOwner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.owner.emit(null, this);
   }
}
