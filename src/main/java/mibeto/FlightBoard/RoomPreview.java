/*
 * Shows the flight board's saved look on a fixed sample table. onCreate reads the font colour,
 * table line colour, background colour and font size from the shared preferences, and builds one
 * TableRow of TextViews for each row of EXAMPLE. Each resume posts the BackgroundTask5 runnable
 * (mode 19) one minute ahead on the handler. onPause clears active, which that runnable can check,
 * and removes the pending post.
 */
package mibeto.FlightBoard;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import mibeto.MeetingRoomSchedule.OD.R;

import unnamed.BackgroundTask5;
import unnamed.BaseActivity;

/**
 * Preview of the flight board with the colours and font size chosen in its settings, on a few
 * example rooms. Left alone for a minute it returns to the main screen while still in front
 * (UiResetRunnable case 19).
 */
public class RoomPreview extends BaseActivity {
    /**
     * The first row is the heading. Each inner array becomes one TableRow with one TextView per
     * cell, so the rows need not share a length.
     */
    private static final String[][] EXAMPLE = {{"Room", "Status", "Until", "Meeting"},
            {"Board room", "Busy", "11:30", "Planning"}, {"Room 2", "Free", "14:00", ""},
            {"Training", "Free", "", ""}};

    /** True while the screen is in front. */
    public boolean active;
    private final Handler handler = new Handler();
    /**
     * Built once per activity so that onResume posts and onPause removes the very same instance;
     * removeCallbacks only matches that object.
     */
    private final Runnable timeout = new BackgroundTask5(this, (byte) 19);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_room_preview);
        SharedPreferences prefs = getSharedPreferences("MyPreferenceFile", MODE_PRIVATE);
        // Colours are stored as the decimal text of an ARGB int; color() turns that text back into
        // the int, and a missing key or text that is not a number gives the fallback.
        int font = color(prefs, "flightBoardFontColor", Color.BLACK);
        int lines = color(prefs, "flightBoardTableLinesColor", Color.WHITE);
        // The font size is stored as text; the default "24" is read as 24 sp by the cells below.
        float size = Float.parseFloat(prefs.getString("flightBoardFontSize", "24"));
        findViewById(R.id.roomPreviewRoot).setBackgroundColor(color(prefs, "flightBoardBackgroundColor", Color.parseColor("#FFDFE2DB")));
        ((TextView) findViewById(R.id.roomPreviewTitle)).setTextColor(font);
        TableLayout table = (TableLayout) findViewById(R.id.roomPreviewTable);
        for (String[] cells : EXAMPLE) {
            TableRow row = new TableRow(this);
            // Every cell leaves its background unset, so the whole row, cells included, shows the
            // table line colour.
            row.setBackgroundColor(lines);
            for (String cell : cells) {
                TextView text = new TextView(this);
                text.setText(cell);
                text.setTextColor(font);
                // COMPLEX_UNIT_SP treats the saved number as scaled pixels, so the size also
                // follows the system font scale.
                text.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
                // The padding is in pixels and is the same on every side of each cell.
                text.setPadding(8, 8, 8, 8);
                row.addView(text);
            }
            table.addView(row);
        }
    }

    /**
     * Differs from a plain getString default in one way: a stored value that is present but not an
     * integer also falls back.
     */
    private static int color(SharedPreferences prefs, String key, int fallback) {
        try {
            return Integer.parseInt(prefs.getString(key, String.valueOf(fallback)));
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        active = true;
        // Re-armed on every resume; onPause removes it, so leaving the screen and coming back
        // starts a full new minute (60 000 ms).
        handler.postDelayed(timeout, 60000L);
    }

    @Override
    protected void onPause() {
        active = false;
        // Without this removal the runnable would still fire after the screen had left the front.
        handler.removeCallbacks(timeout);
        super.onPause();
    }
}
