package unnamed;

import android.database.Cursor;

import androidx.sqlite.db.SupportSQLiteQuery;

import java.util.LinkedHashMap;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * Tracks which tables of a database were changed, for the observers registered on them. A
 * refresh is requested by setting pendingRefresh and is possible while the database is open.
 */
public final class InvalidationTracker {
    /** The tracked database: its close lock, its connection and whether it is shared between processes. */
    public static final class Database {
        public final ReentrantReadWriteLock readWriteLock = new ReentrantReadWriteLock();
        public OpenHelper openHelper;
        public boolean multiInstance;

        public Cursor query(SupportSQLiteQuery query) {
            return this.openHelper.getWritableConnection().delegate.rawQuery(query.getSql(), null);
        }
    }

    /** Gives the database's writable connection. */
    public static final class OpenHelper {
        public DatabaseConnection connection;

        public DatabaseConnection getWritableConnection() {
            return this.connection;
        }
    }

    /** Tells the other processes sharing the database that tables changed. */
    public interface MultiInstanceClient {
        void notifyOtherInstances();
    }

    /** The registered observers, each with its wrapper. */
    public static final class Observers implements Iterable {
        public final LinkedHashMap<Object, ObserverWrapper> map = new LinkedHashMap<>();

        @Override
        public ObserverIterator iterator() {
            return new ObserverIterator(this.map.entrySet().iterator());
        }
    }

    public Database database;
    public MultiInstanceClient multiInstanceClient;
    public final AtomicBoolean pendingRefresh = new AtomicBoolean(false);
    public final Observers observers = new Observers();

    public boolean isReady() {
        Database db = this.database;
        return db != null && db.openHelper != null && db.openHelper.getWritableConnection() != null
                && db.openHelper.getWritableConnection().delegate.isOpen();
    }
}
