/*
 * Cancels every unfinished WorkManager job that carries a given tag, looking them up and
 * cancelling them inside one database transaction. When asked, it then runs the configured
 * schedulers again over the updated database.
 */
package unnamed;

import androidx.work.impl.Schedulers;
import androidx.work.impl.WorkDatabase;

import java.util.ArrayList;

public final class CancelWorkTask extends CancelWorkBase {
    public final String tag;
    public final WorkController workManager;
    public final boolean rescheduleOnComplete;

    public CancelWorkTask(WorkController workManager, String tag, boolean rescheduleOnComplete) {
        super();
        this.workManager = workManager;
        this.tag = tag;
        this.rescheduleOnComplete = rescheduleOnComplete;
    }

    @Override
    public final void cancelWorkSpecs() {
        WorkController workManager = this.workManager;
        WorkDatabase database = workManager.workDatabase;
        database.beginTransaction();
        try {
            // The lookup by tag runs inside the same transaction as the cancellations, and each id
            // is cancelled through the shared CancelWorkBase helper.
            for (String id : (ArrayList<String>) database.workSpecDao().getUnfinishedWorkWithTag(this.tag)) {
                CancelWorkBase.cancelWorkSpec(workManager, id);
            }

            database.setTransactionSuccessful();
        } finally {
            // Runs whether or not a cancellation throws. setTransactionSuccessful() is reached only after every id was
            // processed.
            database.endTransaction();
        }

        // Scheduling runs only after endTransaction, so the schedulers see the committed
        // cancellations.
        if (this.rescheduleOnComplete) {
            Schedulers.schedule(workManager.workConfiguration, workManager.workDatabase, workManager.workSchedulers);
        }
    }
}
