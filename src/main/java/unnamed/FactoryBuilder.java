/*
 * Turns one text value into a parameter for a single name; it is Serializable so FactoryMap, which
 * is serializable, can hold it.
 */
package unnamed;

import java.io.Serializable;

/**
 * Makes a parameter of one name from its text value; registered with a FactoryMap for names the
 * map does not know itself.
 */
public interface FactoryBuilder extends Serializable {
    /**
     * Receives the value as FactoryMap got it, quotes included.
     */
    PropertyParameter createParameter(String value);
}
