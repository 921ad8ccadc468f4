/*
 * Waits for an auth token and a JSON object, then queues a CachedRequest built from them, the
 * request id and the settings in the owning TransactionQueue. It returns the token's text as a
 * byte stream. Both get calls block, and a failed future is rethrown as ExecutionException before
 * anything is queued.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

import org.json.JSONObject;

public final class ConfigFetchTask implements Callable {
    public final TransactionQueue owner;
    public final FutureValue tokenFuture;
    public final FutureValue jsonFuture;
    public final RequestInfo info;
    public final RequestSettings settings;

    public ConfigFetchTask(TransactionQueue transactionQueue, ResultFuture resultFuture, ResultFuture resultFuture2, RequestInfo requestInfo, RequestSettings requestSettings) {
        this.owner = transactionQueue;
        this.tokenFuture = resultFuture;
        this.jsonFuture = resultFuture2;
        this.info = requestInfo;
        this.settings = requestSettings;
    }

    @Override
    public final Object call() throws InterruptedException, ExecutionException {
        TransactionQueue transactionQueue = this.owner;
        Future future = this.tokenFuture;
        Future future2 = this.jsonFuture;
        RequestInfo requestInfo = this.info;
        RequestSettings requestSettings = this.settings;
        transactionQueue.getClass();
        String str = ((AuthToken) future.get()).content;
        JSONObject jSONObject2 = (JSONObject) future2.get();
        String str2 = requestInfo.requestId;
        CachedRequest cached = new CachedRequest((AuthToken) future.get(), jSONObject2, str2, requestSettings);
        // Trimming and appending both run under the queue's monitor, so two tasks can't both pass
        // the size check.
        synchronized (transactionQueue) {
            synchronized (transactionQueue) {
                // Drop the oldest entries so the new one fits within the configured limit
                int intValue = ((Long) QueueFlags.maxQueueSize.read()).intValue();
                // Room is made before adding: with a limit of 3 and 3 pending, the oldest entry is
                // dropped and the new one brings the count back to 3.
                while (transactionQueue.pending.size() >= intValue) {
                    transactionQueue.pending.removeFirst();
                }
            }
            transactionQueue.pending.addLast(cached);
        }
        return new ByteArrayInputStream(str.getBytes(TextEncoding.CHARSET));
    }
}
