package unnamed;

/**
 * SQL query with its arguments, which it binds to a statement.
 */
public interface tb3 {
    String getSql();

    int getArgCount();

    void bindTo(sb3 statement);
}
