package unnamed;

import android.database.sqlite.SQLiteDatabase;

/**
 * A connection to a platform SQLite database, with its transaction calls.
 */
public final class DatabaseConnection {
    public final SQLiteDatabase delegate;

    public DatabaseConnection(SQLiteDatabase delegate) {
        this.delegate = delegate;
    }

    public void beginTransaction() {
        this.delegate.beginTransaction();
    }

    public void setTransactionSuccessful() {
        this.delegate.setTransactionSuccessful();
    }

    public void endTransaction() {
        this.delegate.endTransaction();
    }
}
