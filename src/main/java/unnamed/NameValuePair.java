/*
 * An abstract serializable pair. Subclasses supply both strings, and the fixed serialVersionUID
 * keeps serialized forms compatible.
 */
package unnamed;

import java.io.Serializable;

public abstract class NameValuePair implements Serializable {

    private static final long serialVersionUID = -2892694760294583989L;

    public NameValuePair() {
    }

    public abstract String getName();

    public abstract String getValue();
}
