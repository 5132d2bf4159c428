/*
 * Holds the room's booking choices, with every value stored under several public names. The three
 * setters are the only code here that keeps those names equal. Writing one field directly changes
 * only that name, so code that reads another name still sees the old value. Callers set the shared
 * start once with setStart, then set each duration and each day block by its index.
 */
package unnamed;

import java.util.Date;

/**
 * The booking choices offered for the room now (MainActivity.roomSlots): four durations that
 * share one start (15, 30 and 45 minutes and the longest free time) and three day blocks with
 * their own starts (morning, afternoon, full day). Each choice has an end time and a summary
 * text; a null end means the choice is not available.
 * <p>The booking screens read the same values under several names, so the setters below write
 * every name of a value:
 * <ul>
 * <li>start of the durations: slotStart = startTime = sharedStart = freeTime;</li>
 * <li>15 min: end15 = firstEnd = firstEndTime = endDateC = firstSharedEnd, summary15 = firstLabel =
 * summaryC = firstSharedLabel;</li>
 * <li>30 min, 45 min and longest the same with second, third and fourth (endDateB, endDateA,
 * endDateD; summaryB, summaryA, summaryD; end30, end45, endMax);</li>
 * <li>morning: morningStart = fifthStart = fifthStartTime = firstSlotStart, morningEnd = fifthEnd =
 * fifthEndTime = firstSlotEnd, morningSummary = fifthLabel = firstSlotLabel; afternoon the same with
 * sixth and secondSlot, full day with seventh and lastSlot.</li>
 * </ul>
 */
public class RoomSelection {
    /**
     * After setStart all four names refer to the same Date object. Java assignment does not copy
     * it, so changing that Date in place shows under every name.
     */
    public Date slotStart, startTime, sharedStart, freeTime;
    public Date end15, firstEnd, firstEndTime, endDateC;
    public Date end30, secondEnd, secondEndTime, endDateB;
    public Date end45, thirdEnd, thirdEndTime, endDateA;
    public Date endMax, fourthEnd, fourthEndTime, endDateD;
    public String summary15, firstLabel, summaryC;
    public String summary30, secondLabel, summaryB;
    public String summary45, thirdLabel, summaryA;
    public String summaryMax, fourthLabel, summaryD;
    /**
     * Every field starts null. A choice that is never set therefore reads as not available under
     * all of its names.
     */
    public Date firstSharedEnd, secondSharedEnd, thirdSharedEnd, fourthSharedEnd;
    public String firstSharedLabel, secondSharedLabel, thirdSharedLabel, fourthSharedLabel;
    public Date morningStart, fifthStart, fifthStartTime, morningEnd, fifthEnd, fifthEndTime;
    public Date afternoonStart, sixthStart, sixthStartTime, afternoonEnd, sixthEnd, sixthEndTime;
    public Date fullDayStart, seventhStart, seventhStartTime, fullDayEnd, seventhEnd, seventhEndTime;
    public String morningSummary, fifthLabel, afternoonSummary, sixthLabel, fullDaySummary, seventhLabel;
    public Date firstSlotStart, firstSlotEnd, secondSlotStart, secondSlotEnd, lastSlotStart, lastSlotEnd;
    public String firstSlotLabel, secondSlotLabel, lastSlotLabel;

    /** Sets the start shared by the four durations. */
    public void setStart(Date start) {
        slotStart = startTime = sharedStart = freeTime = start;
    }

    /** Sets a duration choice: 0 = 15 min, 1 = 30 min, 2 = 45 min, 3 = the longest free time. */
    public void setDuration(int choice, Date end, String summary) {
        // Any choice other than 0, 1 or 2 falls to default. This includes 3, negative values and
        // larger values, so setDuration(7, end, s) writes endMax and summaryMax.
        switch (choice) {
            case 0:
                // A chained assignment hands the same reference to every name, null included. A
                // null end therefore marks the choice unavailable everywhere at once.
                end15 = firstEnd = firstEndTime = endDateC = firstSharedEnd = end;
                summary15 = firstLabel = summaryC = firstSharedLabel = summary;
                break;
            case 1:
                end30 = secondEnd = secondEndTime = endDateB = secondSharedEnd = end;
                summary30 = secondLabel = summaryB = secondSharedLabel = summary;
                break;
            case 2:
                end45 = thirdEnd = thirdEndTime = endDateA = thirdSharedEnd = end;
                summary45 = thirdLabel = summaryA = thirdSharedLabel = summary;
                break;
            default:
                endMax = fourthEnd = fourthEndTime = endDateD = fourthSharedEnd = end;
                summaryMax = fourthLabel = summaryD = fourthSharedLabel = summary;
        }
    }

    /** Sets a day block: 0 = morning, 1 = afternoon, 2 = full day. */
    public void setBlock(int block, Date start, Date end, String summary) {
        // As in setDuration, any block other than 0 or 1 lands in the full-day case. For example,
        // block 5 writes fullDayStart, fullDayEnd and fullDaySummary.
        switch (block) {
            case 0:
                // Start, end and summary are written together. A null end marks the block
                // unavailable while its start and summary are still replaced.
                morningStart = fifthStart = fifthStartTime = firstSlotStart = start;
                morningEnd = fifthEnd = fifthEndTime = firstSlotEnd = end;
                morningSummary = fifthLabel = firstSlotLabel = summary;
                break;
            case 1:
                afternoonStart = sixthStart = sixthStartTime = secondSlotStart = start;
                afternoonEnd = sixthEnd = sixthEndTime = secondSlotEnd = end;
                afternoonSummary = sixthLabel = secondSlotLabel = summary;
                break;
            default:
                fullDayStart = seventhStart = seventhStartTime = lastSlotStart = start;
                fullDayEnd = seventhEnd = seventhEndTime = lastSlotEnd = end;
                fullDaySummary = seventhLabel = lastSlotLabel = summary;
        }
    }
}
