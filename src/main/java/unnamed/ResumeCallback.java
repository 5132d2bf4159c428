package unnamed;

/**
 * Something that can be resumed with the result of a suspended call; every Continuation is one.
 */
public interface ResumeCallback {
}
