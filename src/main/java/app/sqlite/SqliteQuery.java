/*
 * A query supplies its SQL text and binds its own arguments onto a program.
 */
package app.sqlite;

public interface SqliteQuery {

    void bindTo(SqliteProgram program);

    String getSql();
}
