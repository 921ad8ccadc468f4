/*
 * Walks the cursor rows, groups them into the caller's map by log source, adds one
 * LogSourceMetrics per map entry to the builder, and then sets the time window. The builder is
 * built and returned only after all rows and entries have been added. Column 0 is read as the log
 * source, column 1 as the reason number and column 2 as the dropped count.
 */
package unnamed;

import android.database.Cursor;

import com.google.android.datatransport.runtime.firebase.transport.ClientMetrics;
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;
import com.google.android.datatransport.runtime.firebase.transport.LogSourceMetrics;
import com.google.android.datatransport.runtime.firebase.transport.TimeWindow;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Turns rows of (log_source, reason, events_dropped_count) into client metrics: the drops grouped
 * per log source, over the window since the last metrics upload. kind tells the owner's role (7).
 */
public final class MetricsCursorHandler implements DatabaseFunction {
    public final EventStore store;
    public final Map<String, List<LogEventDropped>> dropsBySource;
    public final ClientMetrics.Builder builder;
    public final int kind;

    public MetricsCursorHandler(EventStore store, Map dropsBySource, ClientMetrics.Builder builder, int kind) {
        this.store = store;
        this.dropsBySource = dropsBySource;
        this.builder = builder;
        this.kind = kind;
    }

    @Override
    public final Object apply(Object input) {
        Cursor cursor = (Cursor) input;
        while (cursor.moveToNext()) {
            String logSource = cursor.getString(0);
            // A reason number that matches no constant keeps REASON_UNKNOWN; the loop does not
            // break, so the last matching constant wins.
            LogEventDropped.Reason reason = LogEventDropped.Reason.REASON_UNKNOWN;
            for (LogEventDropped.Reason candidate : LogEventDropped.Reason.values()) {
                if (candidate.getNumber() == cursor.getInt(1)) {
                    reason = candidate;
                }
            }
            // Rows with the same log source append to one list, so two rows for a source give two
            // LogEventDropped entries under it.
            List<LogEventDropped> drops = this.dropsBySource.get(logSource);
            if (drops == null) {
                drops = new ArrayList<>();
                this.dropsBySource.put(logSource, drops);
            }
            drops.add(LogEventDropped.newBuilder().setReason(reason).setEventsDroppedCount(cursor.getLong(2)).build());
        }
        // The whole passed-in map is read, so lists it held before this call are reported too.
        for (Map.Entry<String, List<LogEventDropped>> entry : this.dropsBySource.entrySet()) {
            this.builder.addLogSourceMetrics(LogSourceMetrics.newBuilder().setLogSource(entry.getKey()).setLogEventDroppedList(entry.getValue()).build());
        }
        // With no row in global_log_event_state, the window starts at 0.
        long start = 0;
        Cursor state = this.store.getDatabase().rawQuery("SELECT last_metrics_upload_ms FROM global_log_event_state LIMIT 1", new String[0]);
        try {
            if (state.moveToNext()) {
                start = state.getLong(0);
            }
        } finally {
            // The state cursor is closed even when reading it throws; this method does not close
            // the input cursor.
            state.close();
        }
        // The window ends at the store clock's current time, taken after the query.
        this.builder.setWindow(TimeWindow.newBuilder().setStartMs(start).setEndMs(this.store.clock.getTime()).build());
        return this.builder.build();
    }
}
