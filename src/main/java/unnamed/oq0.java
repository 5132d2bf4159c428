package unnamed;

/**
 * Receiver of the values of a flow.
 */
public interface oq0 {
    Object emit(Object value, b70 continuation);
}
