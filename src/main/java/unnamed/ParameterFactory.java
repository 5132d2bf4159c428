/*
 * Adds nothing to PropertyScribeIndex except a private constructor, so it cannot be instantiated
 * elsewhere.
 */
package unnamed;

/**
 * Property factory type named by the DTSTART property; the same factory as PropertyScribeIndex.
 */
public class ParameterFactory extends PropertyScribeIndex {
    private static final long serialVersionUID = 1L;

    private ParameterFactory() {
    }
}
