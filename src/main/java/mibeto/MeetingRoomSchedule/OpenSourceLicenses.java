/*
 * Shows the open-source licenses layout, after BaseActivity's onCreate has run.
 */
package mibeto.MeetingRoomSchedule;

import android.os.Bundle;

import mibeto.MeetingRoomSchedule.OD.R;

import unnamed.BaseActivity;

public class OpenSourceLicenses extends BaseActivity
{
    @Override
    public void onCreate(Bundle b)
    {
        super.onCreate(b);

        setContentView(R.layout.activity_open_source_licenses);
    }
}
