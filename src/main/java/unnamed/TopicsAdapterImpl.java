/*
 * Turns the platform's callback-based TopicsManager.getTopics into a suspending call: a
 * cancellable continuation is made, the platform reports through an OutcomeReceiver, and each
 * outcome resumes that continuation.
 */
package unnamed;

import android.adservices.topics.GetTopicsResponse;
import android.adservices.topics.TopicsManager;
import android.os.OutcomeReceiver;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.CancellableContinuationImpl;

/**
 * Topics from the platform TopicsManager. Level 1 platforms also take the request's observation
 * flag; level 0 platforms do not.
 */
public final class TopicsAdapterImpl extends TopicsAdapter {
    public final TopicsManager manager;
    public final int level;

    public TopicsAdapterImpl(TopicsManager manager, int level) {
        this.manager = manager;
        this.level = level;
    }

    @Override
    public final Object getTopics(TopicsRequest request, Continuation continuation) {
        // Wrapping the intercepted continuation makes the resume run on the caller's dispatcher.
        CancellableContinuationImpl result = new CancellableContinuationImpl(IntrinsicsKt.intercepted(continuation), 1);
        result.initCancellability();
        // Runnable::run runs the callback on whatever thread the platform delivers it.
        this.manager.getTopics(request.toPlatform(this.level == 1), Runnable::run, new OutcomeReceiver<GetTopicsResponse, Exception>() {
            @Override
            public void onResult(GetTopicsResponse response) {
                result.resumeWith(response);
            }

            @Override
            public void onError(Exception error) {
                // Errors resume as a Kotlin failure result, so the suspended caller gets the
                // exception thrown.
                result.resumeWith(ResultKt.createFailure(error));
            }
        });
        // Returns the suspension marker unless the outcome has already arrived.
        return result.getResult();
    }
}
