/*
 * Runs on its own thread only to post one UI task through the screen's runOnUiThread. Action 0
 * posts BackgroundTask5 with code 23, and any other action posts it with code 26.
 */
package unnamed;

import mibeto.MeetingRoomSchedule.StartScreen;

public final class ScreenActionThread extends Thread
{
    public final byte action;
    public final StartScreen screen;

    public ScreenActionThread(StartScreen screen, byte action)
    {
        super();
        this.action = action;
        this.screen = screen;
    }

    @Override
    public final void run()
    {
        switch(action) {
            case 0:
                // Readiness is checked once, when the thread runs; if the app is not ready,
                // nothing is posted and nothing retries.
                if(screen.isAppReady()) {
                    screen.runOnUiThread(new BackgroundTask5(this, (byte) 23));
                }
                break;
            default:
                if(screen.isAppReady()) {
                    screen.runOnUiThread(new BackgroundTask5(this, (byte) 26));
                }
                break;
        }
    }
}
