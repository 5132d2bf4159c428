package unnamed;

/**
 * Decides which nodes and hit results a pass handles.
 */
public interface zv2 {
    boolean isValidRequest(sx1 element);

    boolean shouldRun(q11 hitResult, ie1 layoutNode);
}
