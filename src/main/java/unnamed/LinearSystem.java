/*
 * Holds the widgets of one axis-wise dependent group in a single list.
 */
package unnamed;

import java.util.ArrayList;

/** A group of widgets that depend on each other along one axis and are measured together. */
public class LinearSystem {
    public final ArrayList widgets = new ArrayList();
}
