package unnamed;

import androidx.work.WorkInfo;
import androidx.work.impl.Scheduler;
import androidx.work.impl.model.WorkSpecDao;

/**
 * Cancels a set of work specs; subclasses pick which.
 */
public abstract class CancelWorkBase {
    public abstract void cancelWorkSpecs();

    /** Marks an unfinished work spec cancelled and takes it off every scheduler. */
    public static void cancelWorkSpec(WorkController workManager, String workSpecId) {
        WorkSpecDao dao = workManager.workDatabase.workSpecDao();
        WorkInfo.State state = dao.getState(workSpecId);
        if (state != null && !state.isFinished()) {
            dao.setState(WorkInfo.State.CANCELLED, workSpecId);
        }
        for (Scheduler scheduler : workManager.workSchedulers) {
            scheduler.cancel(workSpecId);
        }
    }
}
