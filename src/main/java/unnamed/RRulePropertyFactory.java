/*
 * Inherits every creation rule from PropertyScribeIndex; the private constructor allows instances
 * to be made only from inside this class.
 */
package unnamed;

/**
 * Property factory type named by the RRULE property; the same factory as PropertyScribeIndex.
 */
public class RRulePropertyFactory extends PropertyScribeIndex {
    private static final long serialVersionUID = 1L;

    private RRulePropertyFactory() {
    }
}
