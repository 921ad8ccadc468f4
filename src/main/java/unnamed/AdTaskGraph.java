package unnamed;

/** The stages of one ad load; each stage's future is built through a SignedParamsBuilder. */
public final class AdTaskGraph {
    public static final CompletedResult COMPLETED = (CompletedResult) TaskScheduler.immediate(null);

    /** A stage that starts from the given future. */
    /** A stage that starts once all the given futures are done; its output is done then too. */
    public final SignedParamsBuilder whenAll(AdStage stage, Result... inputs) {
        FutureWrapper all = new FutureWrapper();
        java.util.concurrent.atomic.AtomicInteger pending = new java.util.concurrent.atomic.AtomicInteger(inputs.length);
        if (inputs.length == 0) {
            all.set(null);
        }
        for (Result input : inputs) {
            input.addListener(() -> {
                if (pending.decrementAndGet() == 0) {
                    all.set(null);
                }
            }, DirectExecutor.INSTANCE);
        }
        return new SignedParamsBuilder(this, stage, null, COMPLETED, java.util.Arrays.asList(inputs), all);
    }

    public final SignedParamsBuilder next(AdStage stage, Result input) {
        return new SignedParamsBuilder(this, stage, null, COMPLETED, java.util.Collections.emptyList(), input);
    }
}
