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
 * <li>15 min: end15 = firstEnd = firstEndTime = endDateC, summary15 = firstLabel = summaryC;</li>
 * <li>30 min: end30 = secondEnd = secondEndTime = endDateB, summary30 = secondLabel = summaryB;</li>
 * <li>45 min: end45 = thirdEnd = thirdEndTime = endDateA, summary45 = thirdLabel = summaryA;</li>
 * <li>longest: endMax = fourthEnd = fourthEndTime = endDateD, summaryMax = fourthLabel = summaryD;</li>
 * <li>morning: morningStart = fifthStart = fifthStartTime, morningEnd = fifthEnd = fifthEndTime,
 * morningSummary = fifthLabel; afternoon the same with sixth, full day with seventh.</li>
 * </ul>
 */
public class RoomSelection {
    public Date slotStart, startTime, sharedStart, freeTime;
    public Date end15, firstEnd, firstEndTime, endDateC;
    public Date end30, secondEnd, secondEndTime, endDateB;
    public Date end45, thirdEnd, thirdEndTime, endDateA;
    public Date endMax, fourthEnd, fourthEndTime, endDateD;
    public String summary15, firstLabel, summaryC;
    public String summary30, secondLabel, summaryB;
    public String summary45, thirdLabel, summaryA;
    public String summaryMax, fourthLabel, summaryD;
    public Date morningStart, fifthStart, fifthStartTime, morningEnd, fifthEnd, fifthEndTime;
    public Date afternoonStart, sixthStart, sixthStartTime, afternoonEnd, sixthEnd, sixthEndTime;
    public Date fullDayStart, seventhStart, seventhStartTime, fullDayEnd, seventhEnd, seventhEndTime;
    public String morningSummary, fifthLabel, afternoonSummary, sixthLabel, fullDaySummary, seventhLabel;

    /** Sets the start shared by the four durations. */
    public void setStart(Date start) {
        slotStart = startTime = sharedStart = freeTime = start;
    }

    /** Sets a duration choice: 0 = 15 min, 1 = 30 min, 2 = 45 min, 3 = the longest free time. */
    public void setDuration(int choice, Date end, String summary) {
        switch (choice) {
            case 0:
                end15 = firstEnd = firstEndTime = endDateC = end;
                summary15 = firstLabel = summaryC = summary;
                break;
            case 1:
                end30 = secondEnd = secondEndTime = endDateB = end;
                summary30 = secondLabel = summaryB = summary;
                break;
            case 2:
                end45 = thirdEnd = thirdEndTime = endDateA = end;
                summary45 = thirdLabel = summaryA = summary;
                break;
            default:
                endMax = fourthEnd = fourthEndTime = endDateD = end;
                summaryMax = fourthLabel = summaryD = summary;
        }
    }

    /** Sets a day block: 0 = morning, 1 = afternoon, 2 = full day. */
    public void setBlock(int block, Date start, Date end, String summary) {
        switch (block) {
            case 0:
                morningStart = fifthStart = fifthStartTime = start;
                morningEnd = fifthEnd = fifthEndTime = end;
                morningSummary = fifthLabel = summary;
                break;
            case 1:
                afternoonStart = sixthStart = sixthStartTime = start;
                afternoonEnd = sixthEnd = sixthEndTime = end;
                afternoonSummary = sixthLabel = summary;
                break;
            default:
                fullDayStart = seventhStart = seventhStartTime = start;
                fullDayEnd = seventhEnd = seventhEndTime = end;
                fullDaySummary = seventhLabel = summary;
        }
    }
}
