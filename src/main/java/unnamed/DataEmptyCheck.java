/*
 * Suspend lambda of two arguments that answers whether a value was supplied or the owner, viewed
 * as an EmptinessCheck, reports empty.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class DataEmptyCheck extends SuspendLambda implements BinaryOperation {
    public final DataSourceOwner owner;
    public Object value;
    
    public DataEmptyCheck(final DataSourceOwner owner, final Continuation completion) {
        super(2, completion);
        this.owner = owner;
    }
    
    @Override
    public final Continuation create(final Object value, final Continuation completion) {
        // Each call makes a fresh instance holding the first argument, so each invocation sees its
        // own value.
        final DataEmptyCheck dataEmptyCheck = new DataEmptyCheck(this.owner, completion);
        dataEmptyCheck.value = value;
        return dataEmptyCheck;
    }
    
    @Override
    public final Object invoke(final Object o, final Object o2) {
        return ((DataEmptyCheck)this.create(o, (Continuation)o2)).invokeSuspend(UnitValue.VALUE);
    }
    
    @Override
    public final Object invokeSuspend(final Object o) {
        // A failure result is rethrown before the check. A non-null value returns TRUE without
        // consulting the owner.
        ResultUtils.throwOnFailure(o);
        if (this.value != null || ((EmptinessCheck)this.owner).isEmpty()) {
            return Boolean.TRUE;
        }
        return Boolean.FALSE;
    }
}
