/*
 * Runnable that hands one Firebase DataSnapshot to a producer scope by calling one of four static
 * listener helpers, chosen by kind.
 */
package unnamed;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseKt$childEvents$1$listener$1;
import com.google.firebase.database.ktx.DatabaseKt$snapshots$1$listener$1;

import kotlinx.coroutines.channels.ProducerScope;

public final class DataSnapshotDispatcher implements Runnable {
    /**
     * Kind 0 selects the childEvents helper in the database package, 1 the one in the ktx package,
     * 2 the ktx snapshots helper, and any other value the database-package snapshots helper.
     */
    public final int kind;
    public final ProducerScope context;
    public final DataSnapshot snapshot;

    public DataSnapshotDispatcher(ProducerScope context, DataSnapshot snapshot, int kind) {
        this.kind = kind;
        this.context = context;
        this.snapshot = snapshot;
    }

    @Override
    public final void run() {
        // Because default catches everything except 0, 1 and 2, an unexpected kind still runs a
        // helper instead of throwing.
        switch (kind) {
            case 0 -> DatabaseKt$childEvents$1$listener$1.b(this.context, this.snapshot);
            case 1 -> com.google.firebase.database.ktx.DatabaseKt$childEvents$1$listener$1.a(this.context, this.snapshot);
            case 2 -> DatabaseKt$snapshots$1$listener$1.a(this.context, this.snapshot);
            default -> com.google.firebase.database.DatabaseKt$snapshots$1$listener$1.a(this.context, this.snapshot);
        }
    }
}
