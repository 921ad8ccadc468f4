package unnamed;

import android.content.Intent;

/**
 * The holder argument is never stored. When the intent is null, execute does nothing.
 */
public final class IntentHolderTask extends QueuedTask {

    public final Intent intent;

    public IntentHolderTask(Intent intent, taskIdHolder holder) {
        this.intent = intent;
    }

    @Override
    public final void execute() {
        // A held intent always ends in a NullPointerException.
        if (this.intent != null) {
            throw null;
        }
    }
}
