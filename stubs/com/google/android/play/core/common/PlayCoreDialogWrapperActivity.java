// Stand-in for com.google.android.play.core.common.PlayCoreDialogWrapperActivity (Play Core), which
// no registry serves. The Play Store's review screen cannot run here: the activity answers its
// result receiver at once and closes.
package com.google.android.play.core.common;

import android.app.Activity;
import android.os.Bundle;
import android.os.ResultReceiver;

/** Shows a Play Store screen (the in-app review) and reports back through the "result_receiver" extra. */
public class PlayCoreDialogWrapperActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ResultReceiver receiver = getIntent().getParcelableExtra("result_receiver");
        if (receiver != null) receiver.send(0, new Bundle());
        finish();
    }
}
