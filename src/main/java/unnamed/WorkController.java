package unnamed;

import androidx.work.Configuration;
import androidx.work.impl.Scheduler;
import androidx.work.impl.WorkDatabase;

import java.util.List;

/**
 * The parts of the work manager that cancelling work needs: its database, configuration and
 * schedulers.
 */
public final class WorkController {
    public final WorkDatabase workDatabase;
    public final Configuration workConfiguration;
    public final List<Scheduler> workSchedulers;

    public WorkController(WorkDatabase workDatabase, Configuration workConfiguration, List<Scheduler> workSchedulers) {
        this.workDatabase = workDatabase;
        this.workConfiguration = workConfiguration;
        this.workSchedulers = workSchedulers;
    }
}
