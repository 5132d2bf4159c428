package com.syterel.exchange;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** EWS durations (meeting lengths, time-zone offsets) as the Exchange client reads and writes them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DurationTest {

    @Test
    public void parsesDateAndTimeDesignatorsAndWritesThemBack() {
        Duration d = Duration.parse("-P1Y2M3DT4H5M6.250S");
        assertTrue(d.isNegative());
        assertEquals(1, d.getYears());
        assertEquals(2, d.getMonths());
        assertEquals(3, d.getDays());
        assertEquals(4, d.getHours());
        assertEquals(5, d.getMinutes());
        assertEquals(6, d.getSeconds());
        assertEquals(250, d.getMilliseconds());
        // M before T is months, after T minutes
        Duration time = Duration.parse("PT90M");
        assertEquals(0, time.getMonths());
        assertEquals(90, time.getMinutes());
        assertEquals(time.getMinutes(), Duration.parse(time.toString()).getMinutes());
    }
}
