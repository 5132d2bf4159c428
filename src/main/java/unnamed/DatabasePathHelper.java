package unnamed;

/** {@link DatabasePaths} under the name the database helper uses. */
public abstract class DatabasePathHelper extends DatabasePaths {
}
