/*
 * Expands a recurrence rule lazily. iterate builds an Occurrences iterator, which reads the rule
 * parts once and then walks period by period (day, week, month or year, stepped by INTERVAL). In
 * each period it collects every day that passes BYMONTH and the day filters, trims that list by
 * BYSETPOS and stops at UNTIL. Matches wait in a deque that next drains, after next has called
 * hasNext to refill it. One Calendar per iterator turns the start into local fields and queued
 * items back into dates.
 */
package unnamed;

import java.text.ParseException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

/**
 * A parsed recurrence rule that expands into the dates of its occurrences.
 *
 * Supported: FREQ DAILY, WEEKLY, MONTHLY and YEARLY with INTERVAL, COUNT, UNTIL, BYMONTH,
 * BYMONTHDAY, BYDAY (with positions such as 2TU or -1FR in monthly and yearly rules), BYSETPOS and
 * WKST. Other frequencies and BY parts are not expanded: such a rule yields its start only, or
 * ignores the part. Every occurrence keeps the start's local time of day in the given zone.
 */
public class RecurrenceIterable {
    private final RecurrenceRule rule;

    public RecurrenceIterable(RecurrenceRule rule) {
        this.rule = rule;
    }

    /**
     * The occurrences from start on, in order: start itself first (as the rule's first occurrence),
     * then each later match. Ends after COUNT occurrences or past UNTIL; open-ended otherwise. A
     * null zone means the device zone.
     */
    public Iterator<Date> iterate(Date start, java.util.TimeZone zone) {
        // Each call starts a fresh iterator with its own state over the same rule.
        return new Occurrences(rule, start, zone != null ? zone : java.util.TimeZone.getDefault());
    }

    private static final class Occurrences implements Iterator<Date> {
        /** Consecutive periods without a match after which the rule counts as exhausted. */
        private static final int MAX_EMPTY_PERIODS = 1000;

        /**
         * Calendar in the chosen zone; next clears and refills it for every occurrence, so it
         * keeps no position between calls.
         */
        private final Calendar cal;
        /**
         * The start as local fields, with a 1-based month. Every period is counted from it, and a
         * match is queued only if it falls after it.
         */
        private final IndexedItem first;
        private final String freq;
        private final int interval;
        private final int count;
        private final UntilPredicate until;
        private final boolean[] byMonth;
        private final int[] setPos;
        private final Weekday wkst;
        /**
         * Day tests that every candidate must pass, in addition to the month check.
         */
        private final List<RecurrenceDatePredicate> filters = new ArrayList<>();
        /**
         * Matches found but not yet returned, oldest first.
         */
        private final ArrayDeque<IndexedItem> pending = new ArrayDeque<>();
        private final Date startDate;
        /**
         * Index of the next period to scan, where 0 is the start's own period.
         */
        private int period;
        /**
         * How many dates have been returned so far, the start included; compared against COUNT.
         */
        private int emitted;
        /**
         * Set when a match fails the UNTIL test or FREQ is unsupported; once it is set, no further
         * periods are scanned.
         */
        private boolean done;

        Occurrences(RecurrenceRule rule, Date start, java.util.TimeZone zone) {
            cal = Calendar.getInstance(zone);
            cal.setTime(start);
            startDate = start;
            first = new IndexedItem(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH) + 1, cal.get(Calendar.DAY_OF_MONTH),
                    cal.get(Calendar.HOUR_OF_DAY), cal.get(Calendar.MINUTE), cal.get(Calendar.SECOND));
            String f = rule.get("FREQ");
            freq = f == null ? "" : f.toUpperCase();
            // A missing, unparsable, zero or negative INTERVAL all become 1.
            interval = Math.max(1, intPart(rule.get("INTERVAL"), 1));
            // -1 stands for no COUNT; hasNext enforces only positive values.
            count = intPart(rule.get("COUNT"), -1);
            // UNTIL is parsed here, so a malformed value throws an IllegalArgumentException out of
            // iterate itself.
            until = rule.get("UNTIL") == null ? null : new UntilPredicate(untilItem(rule.get("UNTIL"), zone));
            // A nonnumeric entry makes Integer.parseInt throw NumberFormatException, which also
            // surfaces from iterate.
            int[] months = ints(rule.get("BYMONTH"));
            int[] monthDays = ints(rule.get("BYMONTHDAY"));
            DayRule[] days = dayRules(rule.get("BYDAY"));
            setPos = ints(rule.get("BYSETPOS"));
            // Without WKST, weeks start on Monday; an unknown day name makes the enum valueOf
            // throw.
            wkst = rule.get("WKST") == null ? Weekday.MO : Weekday.valueOf(rule.get("WKST").trim().toUpperCase());
            // Parts the rule leaves out are taken from the start: a weekly rule repeats its
            // weekday, a monthly one its day of month, a yearly one its month and day.
            if (freq.equals("WEEKLY") && days == null) {
                days = new DayRule[]{new DayRule(null, CalendarUtils.dayOfWeek(first))};
            }
            // For example, a yearly rule starting on 14 March with no BY parts gets months {3}
            // here and month days {14} in the next step, giving one date a year.
            if (freq.equals("YEARLY") && months == null && days == null && monthDays == null) {
                months = new int[]{first.month};
            }
            if ((freq.equals("MONTHLY") || freq.equals("YEARLY")) && days == null && monthDays == null) {
                monthDays = new int[]{first.day};
            }
            // Indexed 1 to 12 with slot 0 unused. Values outside that range are dropped, so
            // BYMONTH=13 on its own matches nothing.
            byMonth = months == null ? null : new boolean[13];
            if (months != null) {
                for (int m : months) {
                    if (m >= 1 && m <= 12) {
                        byMonth[m] = true;
                    }
                }
            }
            if (monthDays != null) {
                filters.add(new MonthDayPredicate(monthDays));
            }
            if (days != null) {
                // With Sunday as week start the predicate counts a position as the n-th such
                // weekday of the month (or of the year, for a yearly rule without BYMONTH).
                filters.add(new WeekdayInWeekPredicate(freq.equals("YEARLY") && months == null, Weekday.SU, days));
            }
            // A missing FREQ has become an empty string above, so it also lands here as done.
            done = !(freq.equals("DAILY") || freq.equals("WEEKLY") || freq.equals("MONTHLY") || freq.equals("YEARLY"));
        }

        @Override
        public boolean hasNext() {
            // The first call is answered without scanning, because next returns startDate itself
            // for it.
            if (emitted == 0) {
                return true;
            }
            // COUNT includes the start: COUNT=3 gives the start and two later matches.
            if (count > 0 && emitted >= count) {
                return false;
            }
            int empty = 0;
            // Scans until a date is queued, UNTIL ends the rule, or MAX_EMPTY_PERIODS periods
            // without any match have passed. For example, MONTHLY with BYMONTH=2 and BYMONTHDAY=31
            // never matches and ends here.
            while (pending.isEmpty() && !done && empty < MAX_EMPTY_PERIODS) {
                if (!fillPeriod()) {
                    empty++;
                }
            }
            return !pending.isEmpty();
        }

        @Override
        public Date next() {
            if (!hasNext()) {
                throw new NoSuchElementException();
            }
            emitted++;
            // The first occurrence is the start instant itself, milliseconds included, not a
            // rebuilt date.
            if (emitted == 1) {
                return startDate;
            }
            IndexedItem item = pending.poll();
            // clear drops the milliseconds and any leftover fields before set, so later dates fall
            // on whole seconds in the zone; the month goes back to 0-based for Calendar.
            cal.clear();
            cal.set(item.year, item.month - 1, item.day, item.hour, item.minute, item.second);
            return cal.getTime();
        }

        /** Adds the matches of the next period to pending; false when it had none. */
        private boolean fillPeriod() {
            List<IndexedItem> matches = new ArrayList<>();
            // The post-increment makes period 0, which holds the start, the first one scanned;
            // INTERVAL=2 gives steps 0, 2, 4 and so on.
            int step = period++ * interval;
            int y = first.year, m = first.month, d = first.day, length;
            switch (freq) {
                case "DAILY":
                    // Day numbers past the month's end are allowed because Calendar is lenient by
                    // default: day 1 plus 40 in March rolls over to 10 April.
                    d += step;
                    length = 1;
                    break;
                case "WEEKLY":
                    // Days back from the start to the week start; for example, a Thursday start
                    // with WKST=MO steps back 3 days to Monday.
                    int back = (CalendarUtils.dayOfWeek(first).ordinal() - wkst.ordinal() + 7) % 7;
                    d += step * 7 - back;
                    length = 7;
                    break;
                case "MONTHLY":
                    m += step;
                    // Carries whole years out of the 1-based month: a November start with step 3
                    // gives m=14, which becomes February of the next year.
                    y += (m - 1) / 12;
                    m = (m - 1) % 12 + 1;
                    d = 1;
                    length = CalendarUtils.daysInMonth(y, m);
                    break;
                default:
                    y += step;
                    m = 1;
                    d = 1;
                    // Leap years give 366 candidate days.
                    length = CalendarUtils.daysInYear(y);
                    break;
            }
            // A separate calendar in the same zone walks the days, leaving cal for next.
            Calendar day = Calendar.getInstance(cal.getTimeZone());
            day.clear();
            day.set(y, m - 1, d);
            for (int i = 0; i < length; i++, day.add(Calendar.DAY_OF_MONTH, 1)) {
                IndexedItem item = new IndexedItem(day.get(Calendar.YEAR), day.get(Calendar.MONTH) + 1,
                        day.get(Calendar.DAY_OF_MONTH), first.hour, first.minute, first.second);
                if (matches(item)) {
                    matches.add(item);
                }
            }
            if (setPos != null) {
                List<IndexedItem> chosen = new ArrayList<>();
                for (int i = 0; i < matches.size(); i++) {
                    for (int p : setPos) {
                        // p counts 1-based from the front or negatively from the back: with 5
                        // matches, the match at i=4 is chosen by 5 or by -1. The chosen list keeps
                        // date order, and a match named twice is taken only once.
                        if (p == i + 1 || p == i - matches.size()) {
                            chosen.add(matches.get(i));
                            break;
                        }
                    }
                }
                matches = chosen;
            }
            for (IndexedItem item : matches) {
                // Matches are in date order, so the first one that the until test rejects sets
                // done and drops every later match.
                if (until != null && !until.apply(item)) {
                    done = true;
                    break;
                }
                // Skips matches at or before the start, which was already returned; period 0 can
                // hold earlier days, such as the Monday of the start's week.
                if (item.compareTo(first) > 0) {
                    pending.add(item);
                }
            }
            // Counts matches before the start and UNTIL filtering, so a period whose matches all
            // fall before the start is not counted as empty.
            return !matches.isEmpty();
        }

        private boolean matches(IndexedItem item) {
            if (byMonth != null && !byMonth[item.month]) {
                return false;
            }
            for (RecurrenceDatePredicate p : filters) {
                if (!p.apply(item)) {
                    return false;
                }
            }
            return true;
        }

        private static int intPart(String value, int fallback) {
            try {
                // Surrounding spaces are trimmed, so " 3 " gives 3 and "x" gives the fallback.
                return value == null ? fallback : Integer.parseInt(value.trim());
            } catch (NumberFormatException e) {
                return fallback;
            }
        }

        /** The comma-separated numbers of a part, or null when the part is absent. */
        private static int[] ints(String value) {
            if (value == null || value.trim().isEmpty()) {
                return null;
            }
            String[] parts = value.split(",");
            int[] out = new int[parts.length];
            for (int i = 0; i < parts.length; i++) {
                // Plus signs are removed before parsing, while a minus keeps its sign, as
                // BYSETPOS=-1 needs.
                out[i] = Integer.parseInt(parts[i].trim().replace("+", ""));
            }
            return out;
        }

        private static DayRule[] dayRules(String value) {
            if (value == null || value.trim().isEmpty()) {
                return null;
            }
            String[] parts = value.split(",");
            DayRule[] out = new DayRule[parts.length];
            for (int i = 0; i < parts.length; i++) {
                out[i] = DayRule.parse(parts[i]);
            }
            return out;
        }

        /** UNTIL as a local day and time in zone; a plain date lasts to the end of its day. */
        private static IndexedItem untilItem(String value, java.util.TimeZone zone) {
            try {
                Date date = value.indexOf('T') >= 0 ? new DateValue(value, zone) : null;
                if (date == null) {
                    DateTimeValue day = new DateTimeValue(value);
                    Calendar c = Calendar.getInstance();
                    c.setTime(day);
                    return new IndexedItem(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH), 23, 59, 59);
                }
                Calendar c = Calendar.getInstance(zone);
                c.setTime(date);
                return new IndexedItem(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH),
                        c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE), c.get(Calendar.SECOND));
            } catch (ParseException e) {
                // Parse errors are rethrown unchecked, so iterate declares no checked exception.
                throw new IllegalArgumentException("Invalid UNTIL: " + value, e);
            }
        }
    }
}
