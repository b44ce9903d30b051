/*
 * Adds update/delete and insert execution to a bindable program, returning an int and a long
 * respectively.
 */
package app.sqlite;

public interface SqliteStatement extends SqliteProgram {

    int executeUpdateDelete();

    long executeInsert();
}
