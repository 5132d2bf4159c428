// Stand-in for com.syterel.exchange.RelativeYearlyRecurrencePattern of the Exchange Web Services client library the app bundles, which no
// registry serves: a small working replacement (a type only: the app sets it, reads nothing).
package com.syterel.exchange;

/** A yearly rule such as "last Sunday of March", the pattern of a time-zone transition. */
public class RelativeYearlyRecurrencePattern {
}
