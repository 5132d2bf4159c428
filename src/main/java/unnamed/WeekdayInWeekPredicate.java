/*
 * Recurrence test that accepts a date when a day rule names the date's weekday and either has no
 * position or its position matches the date's week number within the month, or within the year
 * when weeksInYear is set. Negative positions are turned into counts from the start before
 * comparing.
 */
package unnamed;

public final class WeekdayInWeekPredicate
  implements RecurrenceDatePredicate
{
  private static final long serialVersionUID = 1636822853835207274L;
  final DayRule[] days;
  final boolean weeksInYear;
  final Weekday weekStart;
  
  public WeekdayInWeekPredicate(boolean paramBoolean, Weekday paramWeekday, DayRule[] paramArrayOfDayRule)
  {
    weeksInYear = paramBoolean;
    weekStart = paramWeekday;
    days = paramArrayOfDayRule;
  }
  
  public boolean apply(RecurrenceDateItem paramItem2)
  {
    Weekday localWeekday1 = CalendarUtils.dayOfWeek(paramItem2);
    int k;
    int m;
    Weekday localWeekday2;
    if (weeksInYear)
    {
      DateFields localDateFields = (DateFields)paramItem2;
      int n = localDateFields.year;
      k = CalendarUtils.daysInYear(n);
      localWeekday2 = CalendarUtils.firstWeekday(n, 1);
      m = CalendarUtils.dayOfYear(n, localDateFields.month, localDateFields.day);
    }
    else
    {
      DateFields localDateFields = (DateFields)paramItem2;
      int n = localDateFields.month;
      int i1 = localDateFields.year;
      k = CalendarUtils.daysInMonth(i1, n);
      localWeekday2 = CalendarUtils.firstWeekday(i1, n);
      // Day of month made zero-based, so days 1 to 7 give week index 0.
      m = localDateFields.day - 1;
    }
    // week number of the date within its year or month
    int j = m / 7;
    // Example: day 15 gives 14 / 7 = 2, raised to 3 when the week-start constant is at most the
    // date's weekday constant.
    if (weekStart.getCalendarConstant() <= localWeekday1.getCalendarConstant()) {
      j++;
    }
    // Rules are scanned from last to first; the first with the matching weekday and a fitting
    // position accepts the date.
    for (int i = days.length - 1; i >= 0; i--)
    {
      DayRule localDayRule = days[i];
      Weekday localWeekday3 = localDayRule.weekday;
      Integer localInteger = localDayRule.position;
      if (localWeekday3 == localWeekday1)
      {
        // A null or zero position accepts every occurrence of that weekday.
        if ((localInteger != null) && (localInteger.intValue() != 0))
        {
          if (localInteger.intValue() < 0)
          {
            // negative positions count back from the last occurrence of the weekday
            Weekday localWeekday4 = localDayRule.weekday;
            // Counts the weekday's occurrences in the period; e.g. 31 days, first weekday constant
            // 1 and target 3 give offset 2 and (31 - 2 - 1) / 7 + 1 = 5, so position -1 becomes 5
            // and -2 becomes 4.
            int i2 = (localWeekday4.getCalendarConstant() >= localWeekday2.getCalendarConstant()
                ? (k - (localWeekday4.getCalendarConstant() - localWeekday2.getCalendarConstant()) - 1) / 7
                : (k - (7 - (localWeekday2.getCalendarConstant() - localWeekday4.getCalendarConstant())) - 1) / 7) + 1;
            localInteger = Integer.valueOf(localInteger.intValue() + i2 + 1);
          }
          if (j != localInteger.intValue()) {
            continue;
          }
        }
        return true;
      }
    }
    // No rule named this weekday with a matching position.
    return false;
  }
  
  @Override
  public boolean apply(Object paramObject)
  {
    return apply((RecurrenceDateItem)paramObject);
  }
}
