package unnamed;

import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * A call made on a connected API client, completing the task source when done.
 */
public interface ParcelSender {
    void sendParcel(ParcelTarget client, TaskCompletionSource completion);
}
