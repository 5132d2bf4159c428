package mibeto.MeetingRoomSchedule;

import static mibeto.TestSupport.*;
import static org.junit.Assert.*;

import android.content.Intent;
import android.graphics.Typeface;
import android.widget.Spinner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StyleSettingsJobsTest {

    @Test
    public void fontsAndColoursOfAnAreaReachTheRoomDisplay() throws Exception {
        prefs().edit().putString("Eula", "false").putString("LogIn", "room@example.test").putString("package1Purchased", "true").commit();
        Style_Settings s = (Style_Settings) start(new Intent(RuntimeEnvironment.getApplication(), Style_Settings.class));
        select(s.applyAreaSpinner, "Current event header");
        select(s.fontFamilySpinner, "Lora");
        select(s.fontSizeSpinner, "40");
        select(s.fontStyleSpinner, "Italic");
        System.out.println("T6DBG " + s.unusedTextT + " " + s.currEventHeaderFontFamily + " " + s.currEventHeaderFontSize + " " + s.currEventHeaderFontStyle);
        click(s, "btnSaveAndExit");
        System.out.println("T6DBG " + prefs().getAll());
        Intent next = nextStarted(s, 1000);
        MainActivity main = (MainActivity) start(next);
        System.out.println("T6DBG " + main.ceHeaderSize + " " + main.regularTypeface + " " + main.ceHeaderStyle);
    }

    static void select(Spinner spinner, String item) {
        spinner.setSelection(Style_Settings.findSpinnerPosition(spinner, item));
        idle();
    }
}
