package unnamed;

import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * Logs how one of MainActivity's start-up requests ended; kind picks which: 15 the in-app review
 * request, 16 the "new_themes" topic subscription, 17 the "all_users" topic subscription.
 */
public final class CompletionLogger implements OnCompleteListener {
    public final int kind;

    public CompletionLogger(int kind) {
        this.kind = kind;
    }

    @Override
    public void onComplete(Task task) {
        String what = kind == 15 ? "In-app review request" : kind == 16 ? "Subscribe to new_themes" : "Subscribe to all_users";
        if (task.isSuccessful()) {
            Log.d("MainActivity", what + ": done");
        } else {
            Log.w("MainActivity", what + ": failed", task.getException());
        }
    }
}
