/*
 * The two iCalendar format versions a parser can read values as.
 */
package unnamed;

/**
 * Version of the iCalendar format a value is read as.
 */
public enum ParserVersion {
    V1_0, V2_0
}
