/*
 * Continuation object that keeps a suspended FileSaveFlow.save call's state in its fields between
 * resumptions and re-enters save when resumed.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import java.io.Serializable;
import java.util.Iterator;

public final class SuspendContinuation3 extends ContinuationImpl {
    public FileSaveFlow flow;
    public Object key;
    public Serializable value;
    public Object element;
    public SaveEntry entry;
    public Iterator iterator;
    public Object result;
    public int label;
    public final FileSaveFlow this$0;

    public SuspendContinuation3(FileSaveFlow fileSaveFlow, Continuation continuation) {
        super(continuation);
        this.this$0 = fileSaveFlow;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit leaves the low bits of label, the step to resume at, unchanged
        // while flagging this resumption; save then receives this same object.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.save(this);
    }
}
