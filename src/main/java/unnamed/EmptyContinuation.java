/*
 * Two fixed continuations chosen by kind. Kind 1 reports an empty coroutine context and ignores
 * any result. Kind 0 stands for a finished continuation and throws IllegalStateException, with its
 * message, when its context is read or when it is resumed.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

public final class EmptyContinuation implements Continuation {
   public static final EmptyContinuation EMPTY_CONTEXT = new EmptyContinuation(1);
   public static final EmptyContinuation ALREADY_COMPLETE = new EmptyContinuation(0);
   public final int kind;

   public EmptyContinuation(int kind) {
      this.kind = kind;
   }

   @Override
   public CoroutineContext getContext() {
      switch(this.kind) {
      case 0:
         throw new IllegalStateException(this.toString().toString());
      default:
         return EmptyCoroutineContext.INSTANCE;
      }
   }

   @Override
   public void resumeWith(Object result) {
      switch(this.kind) {
      case 0:
         throw new IllegalStateException(this.toString().toString());
      default:
         return;
      }
   }

   private void consume(Object value) {
   }

   @Override
   public String toString() {
      switch(this.kind) {
      case 0:
         // This message is also the text of the exceptions thrown for kind 0.
         return "This continuation is already complete";
      default:
         return super.toString();
      }
   }
}
