/*
 * Query contract: the SQL text, the number of its arguments, and a step that binds them to a
 * statement.
 */
package unnamed;

/**
 * SQL query with its arguments, which it binds to a statement.
 */
public interface SupportSQLiteQuery {
    String getSql();

    int getArgCount();

    void bindTo(sb3 statement);
}
