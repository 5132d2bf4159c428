package mibeto.MeetingRoomSchedule;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import mibeto.MeetingRoomSchedule.OD.R;

import unnamed.ActionRunnable2;
import unnamed.BaseActivity;

/**
 * About screen: app name, version and a button to the open-source licences. Left alone for a
 * minute, it returns to the main screen while it is still in front (ActionRunnable2 case 1).
 */
public class AboutActivity extends BaseActivity {
    /** True while the screen is in front. */
    public boolean active;
    private final Handler handler = new Handler();
    private final Runnable timeout = new ActionRunnable2(this, (byte) 1);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        String version = "";
        try {
            version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        ((TextView) findViewById(R.id.aboutVersion)).setText("Version " + version);
        findViewById(R.id.aboutLicenses).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(AboutActivity.this, OpenSourceLicenses.class));
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        active = true;
        handler.postDelayed(timeout, 60000L);
    }

    @Override
    protected void onPause() {
        active = false;
        handler.removeCallbacks(timeout);
        super.onPause();
    }
}
