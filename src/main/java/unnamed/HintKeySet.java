/*
 * Tags a set of autofill hint keys as an AutofillType and keeps the passed set reference as is.
 */
package unnamed;

import java.util.Set;

public final class HintKeySet implements AutofillType {

    public final Set hints;

    public HintKeySet(Set hints) {
        this.hints = hints;
    }
}
