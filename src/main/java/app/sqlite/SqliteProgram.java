/*
 * Declares positional binders for blob, null, double, string and long parameters of a closeable
 * compiled program.
 */
package app.sqlite;

import java.io.Closeable;

public interface SqliteProgram extends Closeable {

    void bindBlob(int index, byte[] value);

    void bindNull(int index);

    void bindDouble(int index, double value);

    void bindString(int index, String value);

    void bindLong(int index, long value);
}
