/*
 * Keeps events waiting to be sent, and counts of dropped events, in SQLite through one helper.
 * loadEvents first finds the transport_contexts row of a context, then reads up to limit events of
 * that row and rebuilds each as a PersistedEvent. recordDroppedEvents adds to one count per log
 * source and reason. queryWithCursor and toIdList are helpers: one closes a cursor after use, the
 * other formats ids as a parenthesised list.
 */
package unnamed;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Base64;

import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * The SQLite store of events waiting to be sent, and of the counts of events dropped.
 */
public final class EventStore implements MetricsStore, CleanableStore {
    public final SQLiteOpenHelper helper;
    public final Clock clock;
    public final EventStoreConfig config;

    public EventStore(SQLiteOpenHelper helper, Clock clock, EventStoreConfig config) {
        this.helper = helper;
        this.clock = clock;
        this.config = config;
    }

    /**
     * Asks the helper for a writable database on each call; the first call may create or upgrade
     * the database, so this can do disk work.
     */
    public final SQLiteDatabase getDatabase() {
        return this.helper.getWritableDatabase();
    }

    /** Runs the function on the cursor and closes the cursor. */
    public static Object queryWithCursor(Cursor cursor, DatabaseFunction function) {
        // The finally closes the cursor even when the function throws; the function's result is
        // returned as it is.
        try {
            return function.apply(cursor);
        } finally {
            cursor.close();
        }
    }

    /** The ids as an SQL list, such as "(3,7,9)". */
    public static String toIdList(Iterable events) {
        StringBuilder list = new StringBuilder("(");
        Iterator it = events.iterator();
        while (it.hasNext()) {
            Object event = it.next();
            list.append(event instanceof PersistedEvent ? ((PersistedEvent) event).id : event);
            // A comma is added only when another element follows, so one id gives "(5)" and an
            // empty iterable gives "()"; elements that are not a PersistedEvent are appended in
            // their string form.
            if (it.hasNext()) {
                list.append(',');
            }
        }
        return list.append(')').toString();
    }

    /** Adds count to the drops recorded for the log source and reason. */
    public final void recordDroppedEvents(long count, LogEventDropped.Reason reason, String logSource) {
        SQLiteDatabase db = getDatabase();
        String[] key = {logSource, Integer.toString(reason.getNumber())};
        // The existence check and the insert or update run in one transaction, so both take effect
        // together or not at all.
        db.beginTransaction();
        try {
            Cursor cursor = db.rawQuery("SELECT 1 FROM log_event_dropped WHERE log_source = ? AND reason = ?", key);
            boolean exists;
            try {
                exists = cursor.getCount() > 0;
            } finally {
                cursor.close();
            }
            if (exists) {
                // An existing row gets count added to its total, so counts of 3 and then 4 leave
                // 7.
                db.execSQL("UPDATE log_event_dropped SET events_dropped_count = events_dropped_count + ? WHERE log_source = ? AND reason = ?",
                        new Object[]{count, logSource, reason.getNumber()});
            } else {
                ContentValues values = new ContentValues();
                values.put("log_source", logSource);
                values.put("reason", reason.getNumber());
                values.put("events_dropped_count", count);
                db.insert("log_event_dropped", null, values);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /** Up to limit events of the transport context, oldest rows first. */
    public final ArrayList<PersistedEvent> loadEvents(SQLiteDatabase db, TransportContext context, int limit) {
        ArrayList<PersistedEvent> events = new ArrayList<>();
        String extras = context.extras == null ? null : Base64.encodeToString(context.extras, Base64.DEFAULT);
        // A null extras needs its own query with IS NULL, because SQL's = never matches NULL;
        // other extras are compared as Base64 text.
        Cursor contextCursor = extras == null
                ? db.rawQuery("SELECT _id FROM transport_contexts WHERE backend_name = ? AND priority = ? AND extras IS NULL",
                        new String[]{context.backendName, Integer.toString(context.priority.ordinal())})
                : db.rawQuery("SELECT _id FROM transport_contexts WHERE backend_name = ? AND priority = ? AND extras = ?",
                        new String[]{context.backendName, Integer.toString(context.priority.ordinal()), extras});
        Long contextId;
        try {
            // Only the first matching context row is used; with no match, contextId stays null.
            contextId = contextCursor.moveToNext() ? contextCursor.getLong(0) : null;
        } finally {
            contextCursor.close();
        }
        // An unknown context gives an empty list rather than an error.
        if (contextId == null) {
            return events;
        }
        Cursor cursor = db.query("events", new String[]{"_id", "transport_name", "timestamp_ms", "uptime_ms", "payload", "code"},
                "context_id = ?", new String[]{contextId.toString()}, null, null, null, String.valueOf(limit));
        try {
            while (cursor.moveToNext()) {
                EventDataBuilder builder = new EventDataBuilder();
                builder.transportName = cursor.getString(1);
                builder.eventMillis = cursor.getLong(2);
                builder.uptimeMillis = cursor.getLong(3);
                builder.payload = cursor.getBlob(4);
                // isNull is checked first because getInt would turn a NULL code into 0; null here
                // means the event has no code.
                builder.code = cursor.isNull(5) ? null : cursor.getInt(5);
                events.add(new PersistedEvent(cursor.getLong(0), context, builder.build()));
            }
        } finally {
            cursor.close();
        }
        return events;
    }
}
