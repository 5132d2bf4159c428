/*
 * Reports an exception on the owning presenter's MainActivity, with a text label chosen by a mode
 * byte fixed at construction. run takes the activity from owner.activity and skips the report
 * while that activity is finishing. Otherwise it passes the exception, a new StringBuilder seeded
 * with the mode's label, the activity and the value 1 to ErrorLogger2.showException. Modes 0 to 18
 * each name a label, and any other byte value, negative ones included, gets the default label.
 * Nothing is returned or rethrown, so a dropped report leaves no trace.
 */
package unnamed;

import mibeto.MeetingRoomSchedule.MainActivity;

public final class ExchangeErrorLogger implements Runnable {
    /**
     * Presenter whose activity field supplies the MainActivity; that field is read each time run
     * executes, not at construction.
     */
    public final ActivityPresenter owner;
    /**
     * The failure being reported, handed to showException as given.
     */
    public final Exception exception;
    /**
     * Selects the label in run: 0 to 18 have their own cases, and every other value takes the
     * default branch.
     */
    public final byte mode;

    /**
     * Stores the three values without checking them; an out-of-range mode only shows up in run,
     * where it takes the default label.
     */
    public ExchangeErrorLogger(final ActivityPresenter owner, final Exception exception, final byte mode) {
        this.mode = mode;
        this.owner = owner;
        this.exception = exception;
    }

    @Override
    public void run() {
        final Exception exception = this.exception;
        final ActivityPresenter owner = this.owner;
        // Each case returns after at most one showException call, so no label ever falls through
        // into the next case.
        switch (this.mode) {
            case 0: {
                final MainActivity mainActivity = owner.activity;
                final String[] scopes = MainActivity.CALENDAR_SCOPES;
                // While the activity is finishing the exception is dropped; for example, mode 0
                // during shutdown shows nothing.
                if (mainActivity.isNotFinishing()) {
                    // Each call gets its own StringBuilder, so nothing written into one report's
                    // label carries over to another.
                    ErrorLogger2.showException(exception, new StringBuilder("exchange exception "), mainActivity, 1);
                }
                return;
            }
            case 1: {
                final MainActivity mainActivity = owner.activity;
                final String[] scopes = MainActivity.CALENDAR_SCOPES;
                if (mainActivity.isNotFinishing()) {
                    // Mode 1 is the only label about reading a file; the rest mention exchange or
                    // meetings, or start with exp at.
                    ErrorLogger2.showException(exception, new StringBuilder("read file exception "), mainActivity, 1);
                }
                return;
            }
            case 2: {
                final MainActivity mainActivity = owner.activity;
                final String[] scopes = MainActivity.CALENDAR_SCOPES;
                if (mainActivity.isNotFinishing()) {
                    // This label ends without a trailing space, unlike the labels of modes 0, 1, 3
                    // and 4.
                    ErrorLogger2.showException(exception, new StringBuilder("exchange summary attendee"), mainActivity, 1);
                }
                return;
            }
            case 3: {
                final MainActivity mainActivity = owner.activity;
                final String[] scopes = MainActivity.CALENDAR_SCOPES;
                if (mainActivity.isNotFinishing()) {
                    ErrorLogger2.showException(exception, new StringBuilder("exchange summary exception "), mainActivity, 1);
                }
                return;
            }
            case 4: {
                final MainActivity mainActivity = owner.activity;
                final String[] scopes = MainActivity.CALENDAR_SCOPES;
                if (mainActivity.isNotFinishing()) {
                    ErrorLogger2.showException(exception, new StringBuilder("exchange date parsing exception "), mainActivity, 1);
                }
                return;
            }
            case 5: {
                final MainActivity mainActivity = owner.activity;
                final String[] scopes = MainActivity.CALENDAR_SCOPES;
                if (mainActivity.isNotFinishing()) {
                    // Mode 5 and mode 16 pass the same label, so their reports cannot be told
                    // apart by the label alone.
                    ErrorLogger2.showException(exception, new StringBuilder("exp at 22604: "), mainActivity, 1);
                }
                return;
            }
            case 6: {
                final MainActivity mainActivity = owner.activity;
                final String[] scopes = MainActivity.CALENDAR_SCOPES;
                if (mainActivity.isNotFinishing()) {
                    ErrorLogger2.showException(exception, new StringBuilder("exchange attendance exp "), mainActivity, 1);
                }
                return;
            }
            case 7: {
                final MainActivity mainActivity = owner.activity;
                final String[] scopes = MainActivity.CALENDAR_SCOPES;
                if (mainActivity.isNotFinishing()) {
                    // Modes 7, 8 and 10 all label current-meetings failures, each with different
                    // wording and a different numeric tag.
                    ErrorLogger2.showException(exception, new StringBuilder("exchange current meetings exp 21490 : "), mainActivity, 1);
                }
                return;
            }
            case 8: {
                final MainActivity mainActivity = owner.activity;
                final String[] scopes = MainActivity.CALENDAR_SCOPES;
                if (mainActivity.isNotFinishing()) {
                    ErrorLogger2.showException(exception, new StringBuilder("exchange exception current meetings 20726"), mainActivity, 1);
                }
                return;
            }
            case 9: {
                final MainActivity mainActivity = owner.activity;
                final String[] scopes = MainActivity.CALENDAR_SCOPES;
                if (mainActivity.isNotFinishing()) {
                    ErrorLogger2.showException(exception, new StringBuilder("exp at 23348: "), mainActivity, 1);
                }
                return;
            }
            case 10: {
                final MainActivity mainActivity = owner.activity;
                final String[] scopes = MainActivity.CALENDAR_SCOPES;
                if (mainActivity.isNotFinishing()) {
                    ErrorLogger2.showException(exception, new StringBuilder("EXP: exchange curr meetings 21856 "), mainActivity, 1);
                }
                return;
            }
            case 11: {
                final MainActivity mainActivity = owner.activity;
                final String[] scopes = MainActivity.CALENDAR_SCOPES;
                if (mainActivity.isNotFinishing()) {
                    // Modes 11 to 15 share the prefix Exp: exc curr meetig followed by two spaces;
                    // 11 stops there, while 12 to 15 add a numeric tag.
                    ErrorLogger2.showException(exception, new StringBuilder("Exp: exc curr meetig  "), mainActivity, 1);
                }
                return;
            }
            case 12: {
                final MainActivity mainActivity = owner.activity;
                final String[] scopes = MainActivity.CALENDAR_SCOPES;
                if (mainActivity.isNotFinishing()) {
                    ErrorLogger2.showException(exception, new StringBuilder("Exp: exc curr meetig  21440"), mainActivity, 1);
                }
                return;
            }
            case 13: {
                final MainActivity mainActivity = owner.activity;
                final String[] scopes = MainActivity.CALENDAR_SCOPES;
                if (mainActivity.isNotFinishing()) {
                    ErrorLogger2.showException(exception, new StringBuilder("Exp: exc curr meetig  21657"), mainActivity, 1);
                }
                return;
            }
            case 14: {
                final MainActivity mainActivity = owner.activity;
                final String[] scopes = MainActivity.CALENDAR_SCOPES;
                if (mainActivity.isNotFinishing()) {
                    ErrorLogger2.showException(exception, new StringBuilder("Exp: exc curr meetig  21753 "), mainActivity, 1);
                }
                return;
            }
            case 15: {
                final MainActivity mainActivity = owner.activity;
                final String[] scopes = MainActivity.CALENDAR_SCOPES;
                if (mainActivity.isNotFinishing()) {
                    ErrorLogger2.showException(exception, new StringBuilder("Exp: exc curr meetig  21956 "), mainActivity, 1);
                }
                return;
            }
            case 16: {
                final MainActivity mainActivity = owner.activity;
                final String[] scopes = MainActivity.CALENDAR_SCOPES;
                if (mainActivity.isNotFinishing()) {
                    ErrorLogger2.showException(exception, new StringBuilder("exp at 22604: "), mainActivity, 1);
                }
                return;
            }
            case 17: {
                final MainActivity mainActivity = owner.activity;
                final String[] scopes = MainActivity.CALENDAR_SCOPES;
                if (mainActivity.isNotFinishing()) {
                    // Modes 17 and 18, like 5, 9 and 16, use the exp at form ending in a colon and
                    // a space.
                    ErrorLogger2.showException(exception, new StringBuilder("exp at 24888: "), mainActivity, 1);
                }
                return;
            }
            case 18: {
                final MainActivity mainActivity = owner.activity;
                final String[] scopes = MainActivity.CALENDAR_SCOPES;
                if (mainActivity.isNotFinishing()) {
                    ErrorLogger2.showException(exception, new StringBuilder("exp at 25178: "), mainActivity, 1);
                }
                return;
            }
            // Reached for any mode outside 0 to 18, such as 19 or -1, and it is the only branch
            // without an explicit return.
            default: {
                final MainActivity mainActivity = owner.activity;
                final String[] scopes = MainActivity.CALENDAR_SCOPES;
                if (mainActivity.isNotFinishing()) {
                    // Same finishing check as the cases, so the default label is also dropped
                    // while the activity closes.
                    ErrorLogger2.showException(exception, new StringBuilder("Google exception "), mainActivity, 1);
                }
            }
        }
    }
}
