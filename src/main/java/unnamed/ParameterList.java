/*
 * Keeps a property's parameters in insertion order, finds and counts them by name ignoring case,
 * and renders them as the text that follows a property name. The backing list is fixed at
 * construction as either a growable list or a shared empty one.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * The ordered parameters of one calendar property. An unmodifiable list (as shared constants
 * use) stays empty and rejects additions.
 */
public class ParameterList implements Serializable, Iterable<PropertyParameter> {
    private static final long serialVersionUID = 1L;
    /**
     * Either an immutable empty list or an ArrayList, chosen once in the constructor.
     */
    private final List<PropertyParameter> parameters;

    public ParameterList() {
        this(false);
    }

    public ParameterList(boolean unmodifiable) {
        parameters = unmodifiable ? Collections.<PropertyParameter>emptyList() : new ArrayList<PropertyParameter>();
    }

    /** Adds the parameter; throws UnsupportedOperationException on an unmodifiable list. */
    public final boolean add(PropertyParameter parameter) {
        return parameters.add(parameter);
    }

    /** The first parameter with this name (ignoring case), or null. */
    public final PropertyParameter getParameter(String name) {
        // Linear scan that returns the earliest match; a null name matches nothing, so the result
        // is null.
        for (PropertyParameter p : parameters) {
            if (p.getName().equalsIgnoreCase(name)) {
                return p;
            }
        }
        return null;
    }

    /** Number of parameters with this name. */
    public final int count(String name) {
        // Every match counts, so a name given twice yields 2; ParameterValidator relies on this
        // count.
        int n = 0;
        for (PropertyParameter p : parameters) {
            if (p.getName().equalsIgnoreCase(name)) {
                n++;
            }
        }
        return n;
    }

    public final int size() {
        return parameters.size();
    }

    @Override
    public final Iterator<PropertyParameter> iterator() {
        return parameters.iterator();
    }

    /** The parameters as they are written after the property name, each led by ';'. */
    @Override
    public final String toString() {
        // An empty list renders as the empty string.
        StringBuilder b = new StringBuilder();
        for (PropertyParameter p : parameters) {
            // Each parameter's own toString follows its separator, so two parameters render as
            // ";A;B".
            b.append(';').append(p);
        }
        return b.toString();
    }
}
