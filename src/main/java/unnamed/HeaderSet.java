/*
 * Only forwards the interleaved name and value list to Constraint.
 */
package unnamed;

import java.util.List;

/**
 * Headers built by a HeaderBuilder; the same as Constraint.
 */
public class HeaderSet extends Constraint {
    public HeaderSet(List<String> namesAndValues) {
        super(namesAndValues);
    }
}
