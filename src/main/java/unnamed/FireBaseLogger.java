package unnamed;

/** The log sink the database helper names as its default (fireBase.DEFAULT_LOGGER). */
public class FireBaseLogger {
}
