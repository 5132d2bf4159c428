// Stand-in for com.syterel.exchange.CalendarView of the Exchange Web Services client library the app bundles, which no
// registry serves: a small working replacement.
package com.syterel.exchange;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * A FindItem view over a calendar between two times: the server expands recurring meetings into their
 * occurrences and returns those that overlap the range, earliest first, at most maxEntriesReturned of
 * them (0: no limit).
 */
public class CalendarView extends View {

    private final Date startDate;
    private final Date endDate;

    public CalendarView(Date startDate, Date endDate) {
        this(startDate, endDate, 0);
    }

    public CalendarView(Date startDate, Date endDate, int maxEntriesReturned) {
        this.startDate = startDate;
        this.endDate = endDate;
        this.maxEntriesReturned = maxEntriesReturned;
    }

    public Date getStartDate() {
        return startDate;
    }

    public Date getEndDate() {
        return endDate;
    }

    /**
     * The messages-namespace CalendarView element, its dates written in UTC with the SimpleDateFormat
     * pattern {@code format} (such as "yyyy-MM-dd'T'HH:mm:ss'Z'").
     */
    @Override
    public String buildFilter(String format) {
        SimpleDateFormat dates = new SimpleDateFormat(format, Locale.US);
        dates.setTimeZone(TimeZone.getTimeZone("UTC"));
        return "<CalendarView" + (maxEntriesReturned > 0 ? " MaxEntriesReturned=\"" + maxEntriesReturned + "\"" : "")
                + " StartDate=\"" + dates.format(startDate) + "\" EndDate=\"" + dates.format(endDate) + "\" />";
    }
}
