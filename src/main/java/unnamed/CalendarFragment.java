package unnamed;

/**
 * The month view of a date picker; its name is shown when the theme lacks the calendar style.
 */
public final class CalendarFragment {
}
