package unnamed;

public final class SuspendContinuation2 extends BaseContinuation
{
    public final SuspendFunction function;
    public SuspendFunction delegate;
    public ContextHolder context;
    public Object result;
    public int label;
    
    public SuspendContinuation2(final SuspendFunction function, final Completion completion) {
        super(completion);
        this.function = function;
    }
    
    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.function.invoke(null, this);
    }
}
