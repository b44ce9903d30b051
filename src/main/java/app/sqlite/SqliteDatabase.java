/*
 * Declares the database operations callers use: raw and parameterized queries, optionally with a
 * cancellation signal, compiled statements, and transactions driven by begin, mark successful and
 * end. Implementations must also be closeable.
 */
package app.sqlite;

import android.database.Cursor;
import android.os.CancellationSignal;

import java.io.Closeable;

public interface SqliteDatabase extends Closeable {

    void execSQL(String sql);

    void beginTransaction();

    void endTransaction();

    Cursor queryWithArgs(SqliteQuery query);

    void setTransactionSuccessful();

    SqliteStatement compileStatement(String sql);

    Cursor rawQuery(String sql);

    Cursor queryWithSignal(SqliteQuery query, CancellationSignal cancellationSignal);

    boolean inTransaction();

    boolean yieldIfContendedSafely();

    boolean isOpen();

    void beginTransactionNonExclusive();
}
